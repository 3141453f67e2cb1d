package app.base;

import activity.MainActivityConsumer;

import app.auth.listeners.AuthActivityInjector;

import ic.GeneratedComponent;

import photos.ActivityInjector;

/**
 * Only combines component and injector interfaces; it declares no members of its own.
 */
public abstract class BaseActivity implements dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponent,
        MainActivityConsumer, AuthActivityInjector, ActivityInjector {
}
