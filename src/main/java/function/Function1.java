/*
 * Typed function that takes one argument and returns R.
 */
package function;

import core.Function;

public interface Function1<P1, R> extends Function<R> {

    R invoke(P1 p1);

}
