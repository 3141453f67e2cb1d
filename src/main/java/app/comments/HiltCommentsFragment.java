package app.comments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0;

import app.di.ComponentHolder;
import app.hilt.ViewModelFactories;
import presentation.BaseListFragment;
import app.ui.select.BaseViewModel;
import app.util.Checks;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import ru.nordetia.vkhelper.ui.main.comments.CommentsFragment;

/**
 * Base fragment that wraps its context for Hilt and injects itself once, on the first attach.
 */
public abstract class HiltCommentsFragment<VM extends BaseViewModel> extends BaseListFragment<VM>
        implements ComponentHolder {

    public ContextWrapper contextWrapper;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttachActivity(Activity activity) {
        this.called = true;
        ContextWrapper cw = contextWrapper;
        // Passes when no wrapper exists yet, or when f_2.b of the existing wrapper returns this
        // same activity. Any other activity fails the check.
        boolean b = cw == null || f_2.b(cw) == activity;
        Checks.checkState(b,
                "onAttach called multiple times with different Context!"
                + " Hilt Fragments should not be retained.");
        injectComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    // Wraps the host context once and injects this fragment on the first attach.
    public final void injectComponent() {
        // Only the first attach builds the wrapper. Later attaches keep it, and the injected flag
        // stops a second bind.
        if (contextWrapper == null) {
            Context context = super.getContext();
            ContextWrapper wrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            contextWrapper = wrapper;
            if (!injected) {
                // The fragment must be a CommentsFragment and the component a
                // CommentsFragmentBinder, or these casts throw ClassCastException.
                injected = true;
                ((CommentsFragmentBinder) component())
                        .bind ((CommentsFragment) this) ;
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater on every call, so views inflated here get the fragment-aware context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override // ComponentHolder
    public final Object component() {
        // Double-checked creation. The volatile field lets the unlocked read see a fully built
        // manager, and the lock stops a second one from being created.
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
    public Context getContext() {
        // Null until injectComponent has run during attach.
        return contextWrapper;
    }

    @Override
    public j0.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
