/*
 * Base fragment that wires Hilt injection. On first attach it wraps the host context, obtains the
 * component from a lazily created FragmentComponentManager, and binds the fragment through
 * CommentsFragmentBinder. getContext and the layout inflater both use the wrapped context, and the
 * view-model factory is routed through Hilt's default fragment factories. The subclass must be a
 * CommentsFragment, because injection casts this to it.
 */
package app.comments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import presentation.BaseListFragment;
import app.ui.select.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.nordetia.vkhelper.ui.main.comments.CommentsFragment;

public abstract class HiltCommentsFragment<VM extends BaseViewModel> extends BaseListFragment<VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach. getContext returns this field, so it returns null before
     * attach.
     */
    public ContextWrapper contextWrapper;

    /**
     * Declared volatile for the double-checked creation in generatedComponent: a reader sees
     * either null or a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before bind is called, so bind runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cw = contextWrapper;
        // Passes when no wrapper exists yet, or when findActivity of the existing wrapper returns this
        // same activity. Any other activity fails the check.
        boolean b = cw == null || FragmentComponentManager.findActivity(cw) == activity;
        Preconditions.checkState(b,
                "onAttach called multiple times with different Context!"
                + " Hilt Fragments should not be retained.");
        // Both onAttach overloads reach injectComponent. On a second call it does nothing, because
        // contextWrapper is already set.
        injectComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    // Wraps the host context once and injects this fragment on the first attach.
    public final void injectComponent() {
        if (contextWrapper == null) {
            // Calls super.getContext, because this class's own getContext returns the wrapper,
            // which is still null at this point.
            Context context = super.getContext();
            ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextWrapper = wrapper;
            if (!injected) {
                injected = true;
                ((CommentsFragmentBinder) generatedComponent())
                        .bind ((CommentsFragment) this) ;
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated through it see the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists. The inner check stops two
        // threads that both saw null from each creating a manager.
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
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
