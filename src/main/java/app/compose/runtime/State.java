package app.compose.runtime;

/**
 * Holds a single value of type T, read through getValue.
 */
public interface State<T> {
    T getValue();
}
