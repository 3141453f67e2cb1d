package app.ui.sheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0;

import com.google.android.material.bottomsheet.b_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import fd.j_2;

import gc.a_2;

import ru.nordetia.vkhelper.ui.main.subscription.SubscriptionDialog;

abstract public class InjectableBottomSheet extends b_2 implements ic.b_2 {
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs the injection at most once. A wrapper that is already set, or the injected flag, makes
     * later calls from either attach method return without doing anything.
     */
    public final void injectOnce() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.l(), this);
            if (!injected) {
                injected = true;
                // The cast to SubscriptionDialog means any other subclass fails here with
                // ClassCastException.
                SubscriptionDialogInjector injector = ((SubscriptionDialogInjector) d());
                injector.inject((SubscriptionDialog) InjectableBottomSheet.this);
            }
        }
    }

    @Override
    public void M(Activity activity) {
        W = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come with the same activity as the existing wrapper, or this check
        // fails.
        j_2.f(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }
    @Override
    public void N(Context context) {
        super.N(context);
        injectOnce();
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.V(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object d() {
        // The volatile field plus the lock ensure that concurrent callers create f_2 at most once.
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
        // Null until injectOnce has run from an attach method.
        return contextWrapper;
    }

    @Override
    public j0.b_2 m() {
        return a_2.a(this, super.m());
    }
}
