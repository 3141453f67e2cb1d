/*
 * Declares no members; it combines Hilt's retained-component builder entry point with
 * VkHelperAppInjector for one concrete subclass to implement.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityHost implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
         GeneratedComponent, VkHelperAppInjector {
}
