/*
 * Adds Hilt field injection to the other functions screen, built on the generic list fragment
 * typed to BaseViewModel. The first attach wraps the host context and, once per instance, casts
 * the lazily created fragment component to OtherFunctionsFragmentInjector to inject this as
 * OtherFunctionsFragment. From then on getContext returns the wrapper, the layout inflater is
 * rebuilt around the component, and view models come from Hilt's factory, which falls back to the
 * superclass factory.
 */
package functions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import presentation.BaseListFragment;
import app.ui.select.BaseViewModel;
import ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsFragment;

/**
 * Missing from the tree; the Hilt base of OtherFunctionsFragment, written from it: the action
 * screen with a Hilt component and a wrapped context, injected once on first attach.
 */
public abstract class BaseActionFragment extends BaseListFragment<BaseViewModel>
        implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected;
    public ContextWrapper componentContext;

    /** What SingletonComponent's fragment component implements for this screen. */
    public interface OtherFunctionsFragmentInjector {
        void injectOtherFunctionsFragment(OtherFunctionsFragment fragment);
    }

    private void inject() {
        if (componentContext == null) {
            // super.getContext is used because this class's own getContext returns the wrapper,
            // which is still null at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((OtherFunctionsFragmentInjector) generatedComponent()).injectOtherFunctionsFragment((OtherFunctionsFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the re-check inside the lock keeps two racing threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over a component wrapper, so views inflated for this fragment
        // get a context linked to its Hilt component; a new wrapper is made on each call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
