package videos.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0;

import app.ui.select.BaseSelectViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import fd.j_2;

import presentation.SelectAllFragment;

import ru.nordetia.vkhelper.ui.main.user.videos.VideoListFragment;

public abstract class InjectableFragment<VM extends BaseSelectViewModel<?>>
        extends SelectAllFragment<VM>
        implements ic.b_2 {

    /**
     * volatile is required by the double-checked locking in d(), so other threads never see a
     * half-built manager.
     */
    public volatile f_2 componentManager;

    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public void M(Activity activity) {
        W = true;
        ContextWrapper wrapper = contextWrapper;
        // A second attach must resolve to the same activity as the first wrapper, otherwise this
        // check fails.
        j_2.f(
                wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        injectIfNecessary();
    }

    @Override
    public void N(Context context) {
        super.N(context);
        injectIfNecessary();
    }

    // Wraps the context on first attach and injects the fragment only once.
    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.l(), this);
            if (!injected) {
                // The flag keeps inject from running twice; the cast means only VideoListFragment
                // instances can use this class.
                injected = true;
                ((FragmentInjector) d()).inject((VideoListFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        // Views inflated here get the fragment-bound wrapper context instead of the plain one.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object d() {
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
    public Context l() {
        // Null until the first attach has run injectIfNecessary.
        return this.contextWrapper;
    }

    @Override
    public j0.b_2 m() {
        return gc.a_2.a(this, super.m());
    }
}
