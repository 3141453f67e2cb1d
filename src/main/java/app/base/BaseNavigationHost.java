package app.base;

import ic.GeneratedComponent;

/**
 * Only combines component and injector interfaces; it declares no members of its own.
 */
public abstract class BaseNavigationHost implements gc.b_2.b_3, GeneratedComponent {
}
