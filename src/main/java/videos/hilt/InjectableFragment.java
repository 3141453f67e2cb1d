/*
 * Adds Hilt field injection to a select-all fragment. On attach it wraps the host context, lazily
 * builds a FragmentComponentManager, and injects itself through the generated component cast to
 * FragmentInjector. The wrapped context is what getContext() and the layout inflater expose to
 * callers and inflated views. The default ViewModel factory is routed through Hilt's fragment
 * factory so that view models go through Hilt.
 */
package videos.hilt;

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

import ru.nordetia.vkhelper.ui.main.user.videos.VideoListFragment;

public abstract class InjectableFragment<VM extends BaseSelectViewModel<?>>
        extends SelectAllFragment<VM>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile is required by the double-checked locking in generatedComponent(), so other threads never see a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching to a different activity fails here, since the wrapper and the injected graph
        // belong to the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    // Wraps the context on first attach and injects the fragment only once.
    public final void injectIfNecessary() {
        // Both onAttach overloads call this method, so the null check makes any later call a no-op
        // once the wrapper exists.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((FragmentInjector) generatedComponent()).inject((VideoListFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass inflater's context so that views inflated by this fragment get a
        // context tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager is built; the second check, inside the
        // lock, stops two threads from each creating a manager.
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
        // Returns null until injectIfNecessary has run during onAttach.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
