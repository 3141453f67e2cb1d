package app.base;

import ic.GeneratedComponent;

/**
 * Only combines component and injector interfaces; it declares no members of its own.
 */
public abstract class BaseActivityHost implements dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent, VkHelperAppInjector {
}
