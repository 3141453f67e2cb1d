/*
 * Gives LikeTypesFragment Hilt injection on top of a plain fragment whose layout id goes to the
 * Fragment constructor. On attach it wraps the host context once and injects through a fragment
 * component, which generatedComponent creates lazily under a lock. getContext and
 * onGetLayoutInflater then hand out component-linked contexts, and view models come from Hilt's
 * factory. The fields are public, so other code can read or overwrite the wrapper and the flag.
 */
package pg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.nordetia.vkhelper.ui.main.user.likes.LikeTypesFragment;

/**
 * Missing class, written from its caller: the Hilt base of LikeTypesFragment (a plain fragment
 * with a content layout). inject casts this to LikeTypesFragment, so only that screen extends it.
 */
public abstract class BaseLayoutFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseLayoutFragment(int contentLayoutId) {
        // Fragment's layout-id constructor makes the default onCreateView inflate contentLayoutId,
        // so subclasses need not override it.
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the activity the wrapper was made from; any other
        // activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    // wraps the context once and injects the fragment on first attach
    public final void inject() {
        if (contextWrapper == null) {
            // super.getContext gives the raw host context, because this class's getContext would
            // return the wrapper, which is still null here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                // The component is cast to LikeTypesInjector, so the fragment component must
                // implement it or the cast throws ClassCastException.
                injected = true;
                ((LikeTypesInjector) generatedComponent()).injectLikeTypesFragment((LikeTypesFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until the first attach.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that Hilt does not know fall through to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
