/*
 * Gives WallFragment its Hilt context and its injected dependencies. On attach, inject() wraps the
 * host context once and stores it in componentContext. It then injects the fragment through the
 * component that generatedComponent() returns, whose FragmentComponentManager is built lazily
 * under componentLock. After that, getContext(), layout inflaters and the default view model
 * factory all go through Hilt. super.onAttach must run before inject(), because the wrapper is
 * built from super.getContext().
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.select.BaseSelectViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import presentation.SelectAllFragment;

import ru.nordetia.vkhelper.ui.main.user.wall.WallFragment;

/**
 * Hilt base of {@link WallFragment}: injects the fragment when it is attached and wraps the
 * default view model factory.
 */
public abstract class BaseHiltFragment<VM extends BaseSelectViewModel<?>>
        extends SelectAllFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; after that it holds the wrapped context that getContext()
     * returns.
     */
    public ContextWrapper componentContext;

    // Created lazily, use generatedComponent()
    public volatile FragmentComponentManager componentManager;

    // Guards the creation of the component manager
    public final Object componentLock = new Object();

    // Set once the fragment has been injected
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A fragment attached a second time must go back to the same activity; a different one
        // fails checkState with an IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call inject(), and the componentContext check inside it lets
        // only the first call do any work.
        inject();
    }

    public final void inject() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // Injection runs at most once per instance and casts this to WallFragment, so any
            // other subclass fails with a ClassCastException.
            if (!injected) {
                injected = true;
                ((WallFragmentInjector) generatedComponent()).inject((WallFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment get the Hilt-wrapped context instead of the plain one
        // from the superclass inflater.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads from each creating a manager.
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
        // Returns null before the first attach, since componentContext is only set in inject().
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt can supply view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
