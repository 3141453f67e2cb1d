/*
 * Feeds activity callbacks into the shared b0_2 counters. Pause decrements b and, at zero,
 * schedules b0_2.z after 700 ms. Stop decrements a and sends ON_STOP at once if pause was already
 * sent.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public class c0_2 extends g_2 {
    public final b0_2 a;
    public c0_2(b0_2 processLifecycleOwner) {
        a = processLifecycleOwner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        int i = d0_2.b;
        d0_2 fragment = (d0_2) activity.getFragmentManager()
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
        fragment.a = app.customtabs.A;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        b0_2 owner = a;
        // The pause is dispatched with a delay.
        if (--owner.b == 0) {
            owner.x.postDelayed(owner.z, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        b0_2 owner = a;
        // The decrement happens before the test, so a single started activity takes a from 1 to 0
        // here.
        if (--owner.a == 0 && owner.v) {
            owner.y.f(j_2.b_2.ON_STOP);
            owner.w = true;
        }
    }
}
