/*
 * Closed set of profile events: the stateless Idle singleton and ShowMessage, which carries a
 * text.
 */
package ui.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProfileEvent {

    public static final class Idle extends ProfileEvent {
        /**
         * One shared instance is enough because Idle holds no data.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ShowMessage extends ProfileEvent {
        public final String message;

        public ShowMessage(String str) {
            super((DefaultConstructorMarker) null);
            this.message = str;
        }
    }

    public ProfileEvent() {
    }

    /**
     * Constructor overload used by both subclasses; the marker argument is ignored.
     */
    public ProfileEvent(DefaultConstructorMarker markerVar) {
    }
}
