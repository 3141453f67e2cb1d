package albumphoto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0;

import app.ui.select.BaseSelectViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import presentation.SelectAllFragment;

import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment<VM extends BaseSelectViewModel<?>>
        extends SelectAllFragment<VM> implements GeneratedComponentManager {
    /**
     * Null until inject() runs; l() returns this wrapper.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    @Override
    public Context l() {
        return contextWrapper;
    }
    @Override
    public void M(Activity activity) {
        super.W = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws when a wrapper already exists but this attach brings a different activity.
        Preconditions.checkState(
                contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        );
        // Both attach paths call inject(). The contextWrapper null check makes the second call do
        // nothing.
        inject();
    }

    @Override
    public void N(Context context) {
        super.N(context);
        inject();
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Built over super.l() because l() here returns the wrapper itself, which is still
            // null at this point.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.l(), this);
            // The flag keeps injection to one run per fragment instance.
            if (!injected) {
                injected = true;
                FragmentInjector injector =
                        (FragmentInjector) generatedComponent();
                injector.inject(
                        (AlbumPhotoListFragment) HiltFragment.this);

            }
        }
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        // Views inflated through this inflater get a context wrapped around this fragment.
        return LayoutInflater.from(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
    /**
     * Volatile plus the lock give double-checked creation, so each fragment gets exactly one f_2.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.d();
    }
    @Override
    public j0.b_2 m() {
        // Wraps the default factory from super.m() with HiltViewModelFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.m());
    }
}
