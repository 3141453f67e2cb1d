package app.messages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0;

import app.ui.select.BaseSelectViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import fd.j_2;

import presentation.SelectAllFragment;

import ru.nordetia.vkhelper.ui.main.user.messages.MessagesFragment;

/**
 * Base of MessagesFragment that creates the Hilt component lazily and injects the fragment once,
 * on first attach.
 */
public abstract class HiltMessagesFragment<VM extends BaseSelectViewModel<?>> extends SelectAllFragment<VM> implements ic.b_2 {
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean injected = false;

    @Override
    public void M(Activity activity) {
        this.W = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a retained fragment is reattached to a different activity than the one its
        // wrapper was built for.
        j_2.f(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }

    @Override
    public void N(Context context) {
        super.N(context);
        injectOnce();
    }

    /**
     * The wrapper is built and the fragment injected only on the first attach. The component must
     * implement MessagesFragmentInjector and this must be a MessagesFragment, or the casts throw.
     */
    public final void injectOnce() {
        if (contextWrapper == null) {
            Context context = super.l();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                MessagesFragmentInjector injector = (MessagesFragmentInjector) d();
                injector.inject((MessagesFragment) this);
            }
        }
    }

	@Override
	public Context l() {
		// Returns null before the first attach.
		return contextWrapper;
	}

    @Override
    public LayoutInflater V(Bundle bundle) {
		LayoutInflater inflater = super.V(bundle);
		// Wraps the inflater's context so views inflated for this fragment can be injected.
		return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking: volatile makes the manager built under the lock visible to
        // threads that skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
		return componentManager.d();
    }

	@Override
	public j0.b_2 m() {
        return gc.a_2.a(this, super.m());
    }
}
