/*
 * Closed set of comments-screen states with no fields. Empty and Loading each expose a shared
 * INSTANCE, and the constructor ignores its marker argument.
 */
package app.comments;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CommentsState  {


    public  CommentsState(DefaultConstructorMarker marker) {
    }

    public  static final class Empty extends CommentsState {

        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public  static final class Loading extends CommentsState {

        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

}
