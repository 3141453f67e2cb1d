/*
 * Static helpers used by the lazy list. They include composer helpers that store an effect object
 * only when a key changes, packing of two floats into one long, conversion of a long read as
 * unsigned into a double, and a retry of a call with cleared Binder identity. The class also
 * implements op0 and f0_2 through the instances held in noOpHandler and sharedUnit.
 */
package app.lazylist;

import android.os.Binder;

import fd.c1_2;
import fd.f1_2;

import app.ads.gn0;
import app.ads.op0;
import app.ads.rr0;
import app.ads.yg0;

import app.compose.runtime.b0_2;
import app.compose.runtime.d0_2;
import app.compose.runtime.o0_2;
import app.compose.runtime.q0_2;

import q8.l9_2;
import q8.w0_2;
import q8.w2_2;

import u8.f0_2;
import u8.g0_2;
import u8.h0_2;

public final class LazyLayoutUtils implements op0, f0_2 {
    public static final yg0 fixedSpec = new yg0(1);
    public static final op0 noOpHandler = new LazyLayoutUtils();
    public static final rr0 sharedFlyweight = new rr0(0);
    public static final d0_2 defaultHolder = new d0_2();
    public static final f0_2 sharedUnit = new LazyLayoutUtils();

    public static final fd.s_2 emptyRef(c1_2 source, int i) {
        // Both arguments are ignored; each call returns a new fd.t_2 holding null.
        return new fd.t_2<>(null);
    }

    public static final void rememberUpdatedEffect(Object obj, vc.l_2 function1, o0.g_2
            composer) {
        w0_2.e(function1, "effect");
        composer.e(592131046);
        composer.e(-3686930);
        boolean changed = composer.O(obj);
        Object rememberedValue = composer.f();
        // A new b0_2 is stored when O(obj) is true or f() returns the sentinel o0.g_2.a_2.b, so an
        // unchanged key keeps the earlier object.
        if (changed || rememberedValue == o0.g_2.a_2.b) {
            composer.G(new b0_2(function1));
        }
        composer.K();
        composer.K();
    }

    public static final long packOffsetFromFloats(float f, float f2) {
        long floatToIntBits = Float.floatToIntBits(f);
        // Masking stops a negative float's sign bit from spreading into the upper half: for
        // example, f 1.0f and f2 -1.0f give 0x3F800000BF800000 instead of 0xFFFFFFFFBF800000.
        long floatToIntBits2 = Float.floatToIntBits(f2) & 0xffffffffL;
        floatToIntBits2 = 0xffffffffL & floatToIntBits2;
        long floatToIntBits3 = floatToIntBits;
        floatToIntBits3 <<= 32;
        j2.e_2.a_2 companion = j2.e_2.b;
        return floatToIntBits3 | floatToIntBits2;
    }

    public static final long packSizeFromFloats(float width, float height) {
        long floatToIntBits = Float.floatToIntBits(width);
        // Same layout as packOffsetFromFloats, with width in the high 32 bits and height in the
        // low 32 bits.
        long floatToIntBits2 = Float.floatToIntBits(height) & 0xffffffffL;
        floatToIntBits2 = 0xffffffffL & floatToIntBits2;
        long floatToIntBits3 = floatToIntBits;
        floatToIntBits3 <<= 32;
        j2.f_2.a_2 companion = j2.f_2.a;
        return floatToIntBits3 | floatToIntBits2;
    }

    public static final void launchedEffectTwoKeys(Object obj, Object obj2, vc.p_2 function2, o0.g_2
            composer) {
        composer.e(1036443237);
        oc.f_2 applyCoroutineContext = composer.B();
        composer.e(-3686552);
        // Using | instead of || makes both O calls run even when the first one returns true.
        boolean changed = composer.O(obj) | composer.O(obj2);
        Object rememberedValue = composer.f();
        if (changed || rememberedValue == o0.g_2.a_2.b) {
            composer.G(new o0_2(applyCoroutineContext, function2));
        }
        composer.K();
        composer.K();
    }

    public static final void launchedEffectOneKey(Object obj, vc.p_2 function2, o0.g_2 composer) {
        w0_2.e(function2, "block");
        composer.e(1036442245);
        oc.f_2 applyCoroutineContext = composer.B();
        composer.e(-3686930);
        boolean changed = composer.O(obj);
        Object rememberedValue = composer.f();
        if (changed || rememberedValue == o0.g_2.a_2.b) {
            composer.G(new o0_2(applyCoroutineContext, function2));
        }
        composer.K();
        composer.K();
    }

    public static final e1.e_2 roundedRectWithRadius(float f, float f2, float f3, float f4, long radius) {
        long of = e.f_2.a(e1.a_2.b(radius), e1.a_2.c(radius));
        return new e1.e_2(f, f2, f3, f4, of, of, of, of, null);
    }

    public static final void rememberFromLambda(vc.a_2 function0, o0.g_2 composer) {
        composer.e(-2102467972);
        composer.A(function0);
        composer.K();
    }

    public static final fd.f0_2 createCoroutineScope(oc.f_2 context, o0.g_2 composer) {
        c1_2.b_2 key = c1_2.b_2.a;
        ((oc.g_2) context).get(key);
        oc.f_2 applyCoroutineContext = composer.B();
        c1_2 element = applyCoroutineContext.get(key);
        // Reads the element for c1_2.b_2.a from the composer's context, wraps it in f1_2, adds
        // context last, and passes the result to p_2.c.
        return androidx.appcompat.widget.p_2.c(applyCoroutineContext.plus(new f1_2(element == null ? null :
                element)).plus(context));
    }

    public static final q0_2 requireMonotonicClock(oc.f_2 context) {
        w0_2.e(context, "<this>");
        int keyId = q0_2.p;
        q0_2 monotonicFrameClock = context.get(q0_2.b_2.a);
        // Throws IllegalStateException when context has no entry for q0_2.b_2.a.
        if (monotonicFrameClock == null) {
            throw new IllegalStateException(("A MonotonicFrameClock is not available in this CoroutineContext. " +
                    "Callers should supply an " +
                    "appropriate MonotonicFrameClock using withContext.").toString());
        }
        return monotonicFrameClock;
    }

    public static final boolean hasUniformCorners(e1.e_2 eVar) {
        w0_2.e(eVar, "<this>");
        // True only when b and c of e_4, f, g and h all equal b(e_4).
        return (e1.a_2.b(eVar.e_4) == e1.a_2.c(eVar.e_4) ? 1 : 0) != 0 && (e1.a_2.b(eVar.e_4) == e1.a_2.b(eVar.f) ? 1 : 0) != 0 && (e1.a_2.b(eVar.e_4) == e1.a_2.c(eVar.f) ? 1 : 0) != 0 && (e1.a_2.b(eVar.e_4) == e1.a_2.b(eVar.g) ? 1 : 0) != 0 && (e1.a_2.b(eVar.e_4) == e1.a_2.c(eVar.g) ? 1 : 0) != 0 && (e1.a_2.b(eVar.e_4) == e1.a_2.b(eVar.h) ? 1 : 0) != 0 && (e1.a_2.b(eVar.e_4) == e1.a_2.c(eVar.h) ? 1 : 0) != 0;
    }

    public static final double toDoubleFromBits(long bits) {
        // Reads bits as unsigned: the top 53 bits, which a double holds exactly, are scaled by
        // 2048 and the low 11 bits are added; for example, -1 gives 2^64 - 1, which rounds to
        // 1.8446744073709552E19.
        return (double) (bits >>> 11) * 2048 + (double) (bits & 0x7ff);
    }

    /**
     * Only a SecurityException from the first call leads to a second call with the calling
     * identity cleared; the finally restores the identity even if the retry throws, and other
     * exceptions pass through unchanged.
     */
    public static Object callWithClearedIdentity(w2_2 supplier) {
        try {
            return supplier.zza_5();
        } catch (SecurityException unused) {
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return supplier.zza_5();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }

    @Override
    public final void b(Object object) {
        ((gn0) object).b();
    }

    @Override
    public final Object zza_2() {
        g0_2<Long> key = h0_2.c;
        return l9_2.b.zza().a();
    }
}
