/*
 * Base activity for the auth screen. Its constructor registers a listener that injects
 * dependencies when the context becomes available, and generatedComponent supplies the component
 * used for that injection.
 */
package app.auth.listeners;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAuthActivity extends AppCompatActivity implements GeneratedComponentManager
{
    public volatile ActivityComponentManager component;
    public boolean injected = false;
    public final Object lock = new Object();
    
    public HiltAuthActivity() {
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means the component manager is created at
        // most once, even when calls arrive at the same time.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
