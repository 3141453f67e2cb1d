/*
 * Sets up Hilt injection for the video album list fragment that extends this class. On attach,
 * inject wraps the host context in Hilt's fragment context wrapper and, once only, hands the
 * fragment to the component's VideoAlbumFragmentInjector. The component comes from a
 * FragmentComponentManager that generatedComponent creates lazily under a lock. The layout
 * inflater and the view-model factory also go through Hilt. That way, views and view models made
 * later get the same component.
 */
package syvifen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.select.BaseSelectViewModel;

import presentation.SelectAllFragment;

import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListFragment;

/**
 * Missing from the tree; the photo albums' album/HiltBaseFragment with the video-album cast and
 * injector. It wires Hilt injection into the fragment. inject casts this to
 * VideoAlbumListFragment, so every subclass must be one.
 */
public abstract class HiltBaseFragment<VM extends BaseSelectViewModel<?>> extends SelectAllFragment<VM> implements GeneratedComponentManager {

    /**
     * Null until the first inject. getContext returns it, so before attach the context reads as
     * null.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile, so a manager built under componentLock by one thread is fully seen by the others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(final @NonNull Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the same activity the wrapper was built for; otherwise
        // checkState throws with the message below.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(final @NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public final void inject() {
        // Only the first call does any work, so both onAttach overloads can call it and the fields
        // are filled once.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((VideoAlbumFragmentInjector) generatedComponent()).inject((VideoAlbumListFragment) this);
            }
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        final var layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get Hilt's fragment context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner one stops two threads
        // from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(/* fragment= */ this);
                }
            }
        }
        return componentManager
                .generatedComponent();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final var original = super.getDefaultViewModelProviderFactory();
        // Hilt's factory handles view models it can inject and hands the rest to the default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, original);
    }

}
