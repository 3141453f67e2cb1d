package app.base;

import ic.GeneratedComponent;

/**
 * Only combines component and injector interfaces; it declares no members of its own.
 */
public abstract class BaseFragment implements ec.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
