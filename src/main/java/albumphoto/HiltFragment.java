/*
 * Connects a select-all fragment to Hilt: attaching wraps the host context with
 * FragmentComponentManager and then injects members once through the generated component, which is
 * created lazily under a lock. getContext() returns that wrapper, so it is null before the first
 * onAttach. The layout inflater and the default ViewModel factory also go through Hilt, so
 * inflated views and ViewModels reach this fragment's component.
 */
package albumphoto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.select.BaseSelectViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import presentation.SelectAllFragment;

import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment<VM extends BaseSelectViewModel<?>>
        extends SelectAllFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until inject() runs; getContext() returns this wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set on first injection so members are injected at most once.
     */
    public boolean injected = false;
    @Override
    public Context getContext() {
        return contextWrapper;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must come from the same activity; reattaching a kept
        // fragment to a new activity fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        );
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call inject(); a second call returns at once because the wrapper
        // is already set.
        inject();
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Built over super.getContext() because getContext() here returns the wrapper itself, which is still
            // null at this point.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                FragmentInjector injector =
                        (FragmentInjector) generatedComponent();
                // The generated component is cast to FragmentInjector and receives this as
                // AlbumPhotoListFragment, so the runtime type must be that fragment.
                injector.inject(
                        (AlbumPhotoListFragment) HiltFragment.this);

            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
    /**
     * Volatile plus the lock give double-checked creation, so each fragment gets exactly one FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only for the lazy creation of componentManager.
     */
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // After the first call, every call reuses the one manager and asks it for the component.
        return componentManager.generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from super.getDefaultViewModelProviderFactory() with HiltViewModelFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
