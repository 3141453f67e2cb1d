/*
 * Typed function that takes two arguments and returns R.
 */
package function;

import core.Function;

public interface Function2<P1, P2, R> extends Function<R> {

    R invoke(P1 p1, P2 p2);

}
