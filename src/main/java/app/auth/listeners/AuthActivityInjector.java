/*
 * Injection entry point that fills the dependencies of an AuthActivity.
 */
package app.auth.listeners;

import ru.nordetia.vkhelper.ui.auth.AuthActivity;

public interface AuthActivityInjector
{
    void injectAuthActivity(final AuthActivity activity);
}
