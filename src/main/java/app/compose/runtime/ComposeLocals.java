/*
 * Exposes a value built by vg0.b from MainLooperCheck, whose m method returns y_2.a when
 * Looper.getMainLooper() is non-null and q1_2.a otherwise.
 */
package app.compose.runtime;

import android.os.Looper;

import app.ads.vg0;

import app.compose.runtime.q1_2;
import app.compose.runtime.y_2;

public final class ComposeLocals {
    // Lazily chosen depending on whether a main looper is available.
    public static final lc.d_2 localLooper = vg0.b(MainLooperCheck.INSTANCE);

    public static final class MainLooperCheck extends wc.i_2 implements vc.a_2 {
        public static final MainLooperCheck INSTANCE = new MainLooperCheck();

        @Override
        public Object m() {
            return Looper.getMainLooper() != null ? y_2.a : q1_2.a;
        }

        public MainLooperCheck() {
            super(0);
        }
    }
}
