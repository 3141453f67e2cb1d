/*
 * Base dialog fragment that wires Hilt field injection into the fragment lifecycle. Either
 * onAttach overload calls inject, which wraps the host context and runs the generated injector on
 * the first attach only. generatedComponent creates the component manager lazily. getContext and
 * the layout inflater both hand out the wrapped context, and the ViewModel factory goes through
 * Hilt's defaults.
 */
package app.accounts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager
{
    /**
     * Declared volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to every thread.
     */
    public volatile FragmentComponentManager component;
    /**
     * Null until the first attach; getContext returns this field, so it returns null before
     * attach.
     */
    public ContextWrapper context;
    public boolean injected;
    public final Object lock;
    
    public HiltDialogFragment() {
        this.lock = new Object();
        this.injected = false;
    }
    
    public final void inject() {
        if (this.context == null) {
            // Wrapping happens only while context is null, so later attaches keep the first
            // wrapper.
            this.context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                // The flag is set before the injector runs, so each instance is injected at most
                // once.
                this.injected = true;
                ((AccountSwitcherInjector)this.generatedComponent()).inject((AccountSwitcherDialog)this);
            }
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper context = this.context;
        // Rejects a second attach to a different activity, because the wrapped context and the
        // injected fields would still belong to the first one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment receive the wrapped context rather than the plain host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
    
    @Override
    public Context getContext() {
        return this.context;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
