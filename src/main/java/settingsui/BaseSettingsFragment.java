/*
 * Meant only for SettingsFragment. onAttach casts this to it, and it casts the component to
 * SettingsFragmentInjector, so any other subclass would fail there. The layout inflater also hands
 * out a component-bound context.
 */
package settingsui;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;

/**
 * Hilt base of SettingsFragment: builds its component on first use and injects the fragment once,
 * on first attach. context is the fragment's component-bound context, null before the first attach.
 */
public abstract class BaseSettingsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    private final Object componentLock = new Object();
    /**
     * volatile, so a thread that reads it as non-null sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected;
    public ContextWrapper context;

    /** What SingletonComponent's fragment component implements for this screen. */
    public interface SettingsFragmentInjector {
        void injectSettingsFragment(SettingsFragment fragment);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager is built, the unlocked read skips the lock. The
        // second read inside the lock stops two threads that both saw null from each making a
        // manager.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach builds the wrapper and injects. A later attach keeps the first
        // wrapper, even with a different host context.
        if (this.context == null) {
            this.context = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context bound to it, not the bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
