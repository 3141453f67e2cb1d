/*
 * Runs Hilt field injection for the auth activity when its context becomes available, guarded by
 * the host's injected flag.
 */
package app.auth.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ru.nordetia.vkhelper.ui.auth.AuthActivity;

public class ContextAvailableListener implements OnContextAvailableListener
{
    public final HiltAuthActivity host;
    
    public ContextAvailableListener(final HiltAuthActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(final Context context) {
        final HiltAuthActivity host = this.host;
        // The flag lives on the host, so any later context-available callback for the same
        // activity skips injection.
        if (!host.injected) {
            host.injected = true;
            ((AuthActivityInjector)host.generatedComponent()).injectAuthActivity((AuthActivity)host);
        }
    }
}
