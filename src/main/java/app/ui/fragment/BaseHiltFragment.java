package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.likes.BaseLikesViewModel;
import app.likes.SelectableListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsFragment;

/**
 * Hilt base for the liked posts list: wraps the fragment context for Hilt and injects the
 * fragment once when it is attached.
 */
public abstract class BaseHiltFragment<T, VM extends BaseLikesViewModel<T>> extends SelectableListFragment<T, VM>
        implements GeneratedComponentManager<Object> {

    public ContextWrapper hiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a re-entrant initContext call cannot inject a second time.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat call passes only when the wrapped context belongs to this same activity. A
        // retained fragment reattached to a new activity fails here.
        boolean consistent = hiltContext == null
                || FragmentComponentManager.findActivity(hiltContext) == activity;
        Preconditions.checkState(consistent,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the fragment's wrapper context, so Hilt can resolve view-level
        // dependencies through this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (hiltContext == null) {
            // Reads the base context from the superclass, because this class's own getContext() returns
            // hiltContext, which is still null here.
            Context ctx = super.getContext();
            ContextWrapper cw = FragmentComponentManager.createContextWrapper(ctx, this);
            hiltContext = cw;
            if (!injected) {
                injected = true;
                FragmentInjector injector = (FragmentInjector) generatedComponent();
                // Only LikedPostsFragment can be a subclass here; any other subclass fails this
                // cast.
                injector.inject((LikedPostsFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the manager built under componentLock
        // visible to other threads, and only one is ever created.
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
        // Null until initContext has run.
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-injected view models can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
