/*
 * Declares no members; it bundles Hilt's retained component, activity-component builder entry
 * point and retained-lifecycle entry point, so a concrete subclass must implement all their
 * methods.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseFragment implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
