/*
 * Declares no members of its own; it gathers Hilt's activity component and fragment-builder entry
 * point with the app's activity injector interfaces, so a concrete subclass must implement all of
 * them.
 */
package app.base;

import activity.MainActivityConsumer;

import app.auth.listeners.AuthActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

import photos.ActivityInjector;

public abstract class BaseActivity implements dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent, GeneratedComponent,
        MainActivityConsumer, AuthActivityInjector, ActivityInjector {
}
