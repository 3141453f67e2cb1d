/*
 * Typed function that takes no arguments and returns R.
 */
package function;

import core.Function;

public interface Function0<R> extends Function<R> {

    R invoke();

}
