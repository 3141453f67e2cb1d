/*
 * Base list fragment that performs Hilt injection itself. On attach it wraps the base context with
 * the fragment component and injects the CommunityDetailsFragment once. getContext, the layout
 * inflater and the view model factory then all go through that component, while observeViewModel
 * links the view model's progressVisible to setLoading.
 */
package base;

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

import ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsFragment;

/**
 * Missing from the tree; written from CommunityDetailsFragment, its one subclass: the list-screen
 * base (title, base observers, analytics and adsManager) with Hilt injection, and a loading state
 * that follows the view model's progress. context is the fragment's component-bound context, null
 * before the first attach.
 */
public abstract class BaseStateFragment<VM extends BaseViewModel> extends BaseListFragment<VM>
        implements GeneratedComponentManager<Object> {
    /**
     * Guards the creation of componentManager in generatedComponent.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked lock in generatedComponent sees a fully built manager from
     * any thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set just before injecting, so a later call to inject cannot inject the fragment again.
     */
    private boolean injected;
    /**
     * Stays null during super.onAttach, so getContext returns null until inject runs.
     */
    public ContextWrapper context;

    /** What SingletonComponent's fragment component implements for this screen. */
    public interface CommunityDetailsFragmentInjector {
        /**
         * Called once per fragment from inject, on the component that generatedComponent returns.
         */
        void injectCommunityDetailsFragment(CommunityDetailsFragment fragment);
    }

    /**
     * Receives true or false whenever progressVisible changes.
     */
    public abstract void setLoading(boolean loading);

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // A null progress value counts as not loading.
        getViewModel().progressVisible.observe(getViewLifecycleOwner(), visible -> setLoading(Boolean.TRUE.equals(visible)));
    }

    private void inject() {
        // Only the first attach builds the wrapper; later attaches keep the existing one.
        if (context == null) {
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The cast requires this fragment to be a CommunityDetailsFragment; any other subclass
            // throws ClassCastException here.
            if (!injected) {
                injected = true;
                ((CommunityDetailsFragmentInjector) generatedComponent()).injectCommunityDetailsFragment((CommunityDetailsFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach context is null and the check passes; a later attach to a different
        // activity fails it.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each building one.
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
        // Returns the component-bound wrapper instead of the plain host context.
        return context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component-bound context as well.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory handles Hilt view models and otherwise falls back to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
