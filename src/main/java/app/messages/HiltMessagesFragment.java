/*
 * Performs Hilt field injection for a messages fragment by hand. The first attach creates a
 * context wrapper, then casts a lazily built fragment component to MessagesFragmentInjector and
 * injects this fragment once. getContext and layout inflation both go through Hilt's wrapper, and
 * view models get Hilt's fragment factory layered over the default one.
 */
package app.messages;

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

import ru.nordetia.vkhelper.ui.main.user.messages.MessagesFragment;

public abstract class HiltMessagesFragment<VM extends BaseSelectViewModel<?>> extends SelectAllFragment<VM> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, because the wrapper built on the first
        // attach is kept.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    public final void injectOnce() {
        if (contextWrapper == null) {
            // super.getContext is needed because this class's getContext returns the wrapper,
            // which is still null at this point.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                MessagesFragmentInjector injector = (MessagesFragmentInjector) generatedComponent();
                // The cast requires the concrete instance to be a MessagesFragment; anything else
                // throws ClassCastException.
                injector.inject((MessagesFragment) this);
            }
        }
    }

	@Override
	public Context getContext() {
		// Null until the first onAttach has run injectOnce.
		return contextWrapper;
	}

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock ensure that only one
        // FragmentComponentManager is ever created across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
		return componentManager.generatedComponent();
    }

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
