/*
 * Static helpers for channel cancellation, failure values, continuation resume objects,
 * single-or-list accumulation and an alignment-line modifier, plus one class that implements three
 * callback interfaces. The interface implementations are exposed through three static fields, each
 * holding its own instance. A value wrapped by failure is later detected by throwOnFailure, which
 * rethrows the stored throwable unchanged.
 */
package app.channel;

import androidx.compose.ui.platform.b1_2;

import fd.n0_2;
import fd.o0_2;

import hd.o;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import app.ads.kx;
import app.ads.us0;
import app.ads.v71;
import app.ads.wo0;

import q8.c8_2;
import q8.w0_2;

import u8.f0_2;
import u8.g0_2;
import u8.h0_2;

public final class ChannelSupport implements wo0, u8.d_2, f0_2 {
    public static final kx ADS_DEFAULT = new kx(0);
    public static final wo0 TRIGGER_CALLBACK = new ChannelSupport();
    public static final us0 ADS_INSTANCE = new us0();
    public static final u8.d_2 NULL_LOOKUP = new ChannelSupport();
    public static final f0_2 INT_VALUE_SUPPLIER = new ChannelSupport();

    public static final CancellationException createCancellation(String message, Throwable cause) {
        CancellationException cancellation = new CancellationException(message);
        cancellation.initCause(cause);
        return cancellation;
    }

    /**
     * A CancellationException cause is passed through as is, any other cause is wrapped with the
     * consumer-failure message, and a null cause hands null to channel.a.
     */
    public static final void cancelConsumer(o channel, Throwable cause) {
        CancellationException cancellation = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellation = (CancellationException) cause;
            }
            if (cancellation == null) {
                cancellation = createCancellation("Channel was consumed, consumer had failed", cause);
            }
        }
        channel.a(cancellation);
    }

    public static final Object failure(Throwable exception) {
        w0_2.e(exception, "exception");
        return new lc.g_2.a_2(exception);
    }

    public static final void suspendWith(fd.h_2 baseAd, n0_2 adLoadContext) {
        baseAd.u(new o0_2(adLoadContext));
    }

    /**
     * A reused object comes from kd.d_2.h() only when it is non-null and y() returns true;
     * otherwise a new fd.i_2 is built, with mode 1 for a plain continuation and 2 for a kd.d_2.
     */
    public static final fd.i_2 cancellableOrNew(oc.d_2 continuation) {
        fd.i_2 resumeMode;
        if (!(continuation instanceof kd.d_2)) {
            resumeMode = new fd.i_2<>(continuation, 1);
        } else {
            fd.i_2 reused = ((kd.d_2) continuation).h();
            if (!(reused != null && reused.y())) {
                reused = null;
            }
            if (reused == null) {
                resumeMode = new fd.i_2<>(continuation, 2);
            } else {
                resumeMode = reused;
            }
        }
        return resumeMode;
    }

    // Bits 2 and 4 of the mask mark the offsets that fall back to NaN.
    public static a1.g_2 alignmentLineOffset$default(a1.g_2 modifier, q1.a_2 alignmentLine, float horizontalValue, float verticalValue, int mask) {
        float horizontal = horizontalValue;
        float vertical = verticalValue;
        // For example, mask 6 sets both offsets to NaN, while mask 2 replaces only the horizontal
        // one.
        if ((mask & 2) != 0) {
            horizontal = Float.NaN;
        }
        if ((mask & 4) != 0) {
            vertical = Float.NaN;
        }
        w0_2.e(alignmentLine, "alignmentLine");
        return modifier.F(new y.b_2(alignmentLine, horizontal, vertical, b1_2.b, null));
    }

    @Override
    public Object zza_2() {
        g0_2<Long> flag = h0_2.c;
        // The result of y() is cast to int before it is returned as an Object.
        return (int) c8_2.b.zza().y();
    }

    // Holds a single element directly and switches to a list once a second one arrives.
    public static final Object accumulate(Object accumulator, Object allocationZ) {
        // Example: null plus A gives A; A plus B gives [A, B]; adding C then appends to that list.
        // A first value that is itself an ArrayList is treated as the accumulator and receives
        // later values.
        if (accumulator == null) {
            return allocationZ;
        }
        if (accumulator instanceof ArrayList) {
            ((ArrayList) accumulator).add(allocationZ);
            return accumulator;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(accumulator);
        arrayList.add(allocationZ);
        return arrayList;
    }

    public static final void throwOnFailure(Object obj) {
        if (obj instanceof lc.g_2.a_2) {
            throw ChannelSupport.<RuntimeException>sneakyThrow(((lc.g_2.a_2) obj).a);
        }
    }

    @Override
    public void b(Object target) {
        ((v71) target).t();
    }

    @Override
    public String d(String key, String fallback) {
        // Both arguments are ignored, so every lookup yields null.
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables propagate without a throws clause; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
