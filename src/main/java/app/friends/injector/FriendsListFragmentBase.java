/*
 * Base friends-list fragment that joins the fragment to Hilt. It wraps the fragment's context in a
 * component context, creates the component manager on first use, and injects the fragment once
 * through FriendsListInjector. Both onAttach overloads call inject, which does work only while
 * componentContext is null, so the first attach wraps and injects and later attaches change
 * nothing. getContext returns the wrapped context, which is null until inject has run. Layout
 * inflation and the default view-model factory are both routed through Hilt helpers.
 */
package app.friends.injector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import userlist.UserListFragment;
import userlist.UserListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListFragment;

public abstract class FriendsListFragmentBase<VM extends UserListViewModel> extends UserListFragment<VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean attachedToSameActivity = false;
        // The check passes when no context has been wrapped yet, or when the wrapped one resolves
        // to this same activity. Attaching to a different activity fails with the given message.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            attachedToSameActivity = true;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Builds a new inflater from a context wrapper made around super's inflater and this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        if (this.componentContext == null) {
            // super.getContext() is used because this class's getContext returns componentContext,
            // which is still null at this point.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((FriendsListInjector) generatedComponent()).injectFriendsListFragment((FriendsListFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and componentLock means at most one
        // FragmentComponentManager is created, even when threads race here.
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
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one from super.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
