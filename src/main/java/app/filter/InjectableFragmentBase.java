package app.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0;

import app.ui.select.BaseViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import presentation.BaseListFragment;

import ru.nordetia.vkhelper.ui.main.user.friends.FriendsFragment;

/**
 * Only FriendsFragment can extend this; injectIfNeeded casts this to it, and any other subclass
 * throws ClassCastException.
 */
public abstract class InjectableFragmentBase<VM extends BaseViewModel> extends BaseListFragment<VM> implements ic.b_2 {

    public ContextWrapper contextWrapper;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;


    /**
     * Null until injectIfNeeded runs on attach.
     */
    @Override
    public Context l() { return contextWrapper; }


    @Override
    public j0.b_2 m() {return gc.a_2.a(this, super.m());}


    @Override
    public void M(Activity activity) {
        W = true;

        // A retained instance reattached to a different activity fails this check.
        fd.j_2.f(contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectIfNeeded();
    }

    @Override
    public void N(Context context) {
        super.N(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // Both M and N call this; the null check turns the second call into a no-op.
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.l(), this);
            // The injected flag keeps injection to once, even if the wrapper is created again.
            if (!injected) {
                injected = true;
                FriendsFragmentInjector injector = (FriendsFragmentInjector) d();
                injector.inject((FriendsFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.V(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking; the volatile field makes the new manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.d();
    }
}
