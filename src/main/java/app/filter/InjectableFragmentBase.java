/*
 * Fragment base that joins Hilt dependency injection. On the first attach it wraps the host
 * context and injects itself through a lazily built fragment component, and the cast in that step
 * assumes the instance is a FriendsFragment. getContext returns that wrapper, layout inflation
 * uses a Hilt-wrapped inflater, and the view-model factory goes through Hilt's defaults.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.select.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import presentation.BaseListFragment;

import ru.nordetia.vkhelper.ui.main.user.friends.FriendsFragment;

public abstract class InjectableFragmentBase<VM extends BaseViewModel> extends BaseListFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach, so getContext returns null before the fragment is attached.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Stays true once set, so the fragment is injected at most once per instance.
     */
    public boolean injected = false;


    @Override
    public Context getContext() { return contextWrapper; }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());}


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Reattaching to a different activity fails this check, because a retained fragment would
        // keep a wrapper built around the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // Both onAttach overloads call this; the null check turns the second call into a no-op.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                FriendsFragmentInjector injector = (FriendsFragmentInjector) generatedComponent();
                // Any subclass other than FriendsFragment fails here with a ClassCastException.
                injector.inject((FriendsFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the Hilt-wrapped context, so they can resolve
        // injected dependencies.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside the lock stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
