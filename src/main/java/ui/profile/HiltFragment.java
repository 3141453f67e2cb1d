/*
 * Base list fragment that joins Hilt injection. It lazily builds one FragmentComponentManager,
 * wraps the attach context, and injects itself once through ProfileFragmentInjector. Both onAttach
 * overloads call injectIfNeeded, which acts only while no context wrapper exists yet. getContext
 * returns that wrapper, so it is null before attach. Layout inflaters and the default view model
 * factory are also routed through Hilt.
 */
package ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.select.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;


import presentation.BaseListFragment;

import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

public abstract class HiltFragment<VM extends BaseViewModel> extends BaseListFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Lock that guards creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();

    /**
     * Set to true before inject runs, so injection happens at most once per instance.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a fully published
     * manager; the second check, made under the lock, stops two threads from creating two
     * managers.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = false;
        // Passes when no wrapper exists yet, or when the wrapper still resolves to this same
        // activity; attaching to a different activity fails checkState.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Uses super.getContext because this class's getContext returns the wrapper, which is
            // still null at this point.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The cast to ProfileFragment below fails for any subclass other than ProfileFragment.
            if (!this.injected) {
                this.injected = true;
                ((ProfileFragmentInjector) generatedComponent()).inject((ProfileFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a Hilt context wrapper built around the parent inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null until injectIfNeeded has run during onAttach.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
