/*
 * Defines an abstract int source whose nested Fallback answers by delegating to the shared current
 * instance; empty is a Fallback built with a null marker.
 */
package clock;

import app.channel.i_2;

import java.io.Serializable;

public abstract class Source {

    public abstract int value();

    public static final class Fallback extends Source implements Serializable {

        public Fallback(i_2 marker) {}

        @Override
        public int value() {
            return Source.current.value();
        }
    }

    public static final Fallback empty = new Fallback(null);

    public static final Source current = rc.b_2.a.b();
}
