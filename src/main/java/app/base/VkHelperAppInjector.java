/*
 * Lets the singleton component fill VkHelperApp's injected members; GeneratedApplication.onCreate
 * calls it.
 */
package app.base;

import ru.nordetia.vkhelper.VkHelperApp;

public interface VkHelperAppInjector {
    void injectApp(VkHelperApp application);
}
