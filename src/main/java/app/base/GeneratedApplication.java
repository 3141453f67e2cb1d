package app.base;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import ic.GeneratedComponentManager;

import ru.nordetia.vkhelper.VkHelperApp;

public abstract class GeneratedApplication extends r3.b_2 implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((VkHelperAppInjector) componentManager.generatedComponent()).injectApp((VkHelperApp) this);
        super.onCreate();
    }
}
