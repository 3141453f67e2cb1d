package app.groups;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import fd.j_2;

import app.ui.select.BaseSelectViewModel;

import presentation.SelectAllFragment;

import ru.nordetia.vkhelper.ui.main.user.groups.GroupsFragment;

/**
 * Only GroupsFragment can extend this, since ensureContextWrapper casts this to GroupsFragment.
 */
public abstract class HiltFragment<VM extends BaseSelectViewModel<?>>
        extends SelectAllFragment<VM> implements ic.b_2 {
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    @Override
    public void M(Activity activity) {
        W = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity while still holding the
        // old wrapped context.
        j_2.f(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public void N(Context context) {
        super.N(context);
        ensureContextWrapper();
    }

    // wraps the context once and injects the fragment on first attach
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.l();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // The separate flag limits injection to once per instance, even if the context wrapper
            // is created again.
            if (!this.injected) {
                this.injected = true;
                ((GroupsInjector) d()).inject((GroupsFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        // Wraps the inflater's context so views inflated here get the fragment's wrapper.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking. The volatile field ensures other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public Context l() {
        // Null until the first attach has run ensureContextWrapper.
        return this.contextWrapper;
    }

    @Override
    public j0.b_2 m() {
        return gc.a_2.a(this, super.m());
    }
}
