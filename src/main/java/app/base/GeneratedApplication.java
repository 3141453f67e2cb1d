/*
 * Builds the app-wide SingletonComponent and uses it to inject the application during startup.
 * componentManager holds a supplier that constructs the component from ApiServiceModule,
 * ApplicationContextModule and NetworkModule. generatedComponent() hands out whatever that manager
 * returns, and onCreate() asks the same manager for the component it injects with.
 */
package app.base;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import di.ApiServiceModule;
import di.NetworkModule;

import ru.nordetia.vkhelper.VkHelperApp;

public abstract class GeneratedApplication extends androidx.multidex.MultiDexApplication implements GeneratedComponentManager<Object> {
    /**
     * Hilt's ApplicationComponentManager calls the supplier only on the first request and returns
     * that same component afterwards, so the modules below are constructed once.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new SingletonComponent(new ApiServiceModule(),
                            new ApplicationContextModule(GeneratedApplication.this), new NetworkModule(), null);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Both casts throw ClassCastException unless the component implements VkHelperAppInjector and
     * the running application is a VkHelperApp. Injection runs before super.onCreate(), so
     * injected fields are already set when the rest of startup runs.
     */
    @Override
    public void onCreate() {
        ((VkHelperAppInjector) componentManager.generatedComponent()).injectApp((VkHelperApp) this);
        super.onCreate();
    }
}
