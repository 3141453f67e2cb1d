/*
 * Base activity that registers an ActivityInjector in its constructor and lazily builds one
 * ActivityComponentManager, which every generatedComponent call then shares.
 */
package activity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseInjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager built under the lock is fully visible to threads that read it
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set to true by ActivityInjector on its first run.
     */
    public boolean injected = false;

    public BaseInjectableActivity() {
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two racing threads
        // from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
