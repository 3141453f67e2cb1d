/*
 * Wraps any Throwable as the cause of an unchecked exception so it can be rethrown without a
 * declaration.
 */
package exceptions;

public final class ThrowableWrapper extends RuntimeException {
    public ThrowableWrapper(Throwable cause) {
        super(cause);
    }
}
