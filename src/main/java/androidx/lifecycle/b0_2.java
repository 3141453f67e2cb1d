/*
 * Holds the shared counters and flags that c0_2 decrements from activity callbacks. z sends
 * ON_PAUSE and then ON_STOP through y once the matching counter reaches zero.
 */
package androidx.lifecycle;

import android.os.Handler;

public class b0_2 implements q_2 {
    public static final b0_2 B = new b0_2();

    public int a = 0;
    public int b = 0;
    public Handler x;
    public boolean v = true;
    public boolean w = true;
    public final r_2 y = new r_2(this);
    // Dispatches ON_PAUSE / ON_STOP once no activity is resumed / started.
    public Runnable z = new Runnable() {
        @Override
        public void run() {
            if (b == 0) {
                v = true;
                y.f(j_2.b_2.ON_PAUSE);
            }
            // ON_STOP goes out only after ON_PAUSE has set v, so stop is never sent ahead of
            // pause.
            if (a == 0 && v) {
                y.f(j_2.b_2.ON_STOP);
                w = true;
            }
        }
    };

    @Override
    public j_2 a() {
        return y;
    }

    public d0_2.a_2 A = new d0_2.a_2() {};

}
