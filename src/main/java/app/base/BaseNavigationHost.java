/*
 * Declares no members; it joins Hilt's view-model factories entry point with the view-model
 * component for one concrete subclass.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseNavigationHost implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {
}
