/*
 * Combines g_2 and l_2, and opens a Sink that combines d_2 and l_2 with the same types.
 */
package app.source;

import app.source.d_2;
import app.source.g_2;

import function.l_2;

public interface Stage<T, V> extends g_2<V>, l_2<T, V> {

    public Sink<T, V> openSink();

    public static interface Sink<T, V> extends d_2, l_2<T, V> {

    }
}
