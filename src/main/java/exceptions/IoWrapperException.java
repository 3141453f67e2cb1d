/*
 * Carries an IOException as the cause of an unchecked exception, letting it pass through unchecked
 * code.
 */
package exceptions;

import java.io.IOException;

public class IoWrapperException extends RuntimeException {

    public IoWrapperException(IOException cause) {
        super(cause);
    }
}
