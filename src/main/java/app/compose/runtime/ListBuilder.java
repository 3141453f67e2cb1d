/*
 * Wraps one untyped object, list, that each method casts to whatever type it needs. Most methods
 * treat it as a list, append path-command objects (absolute and relative lines, curves, moves and
 * a close), and return this so calls can be chained. The methods a, g and setValue instead cast it
 * to em, h90 and xo0. So the usable methods depend on what the constructor received, and any other
 * call fails with ClassCastException.
 */
package app.compose.runtime;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayList;
import java.util.List;

import app.ads.em;
import app.ads.fr0;
import app.ads.h90;
import app.ads.mn0;
import app.ads.qj;
import app.ads.sk;
import app.ads.tk;
import app.ads.v71;
import app.ads.xo0;
import app.ads.yk;

public final class ListBuilder implements qj, fr0 {
    public Object list;

    /**
     * Every value of i except 2 starts with an empty ArrayList. With i == 2, list stays null, so
     * the list methods then throw NullPointerException.
     */
    public ListBuilder(int i) {
        if (i != 1) {
            if (i != 2) {
                list = new ArrayList();
                return;
            } else {
                return;
            }
        }
        list = new ArrayList();
    }
    public ListBuilder(Object list) {
        this.list = list;
    }

    /**
     * Gets a builder through holder.b.w().q(). If the builder's v flag is set, it runs i() once
     * and clears v. It then stores the em value into builder.b through tk.y and passes the builder
     * to holder.p.
     */
    @Override
    public void a(yk holder) {
        em value = (em) list;
        sk builder = holder.b.w().q();
        if (builder.v) {
            builder.i();
            builder.v = false;
        }
        tk.y(builder.b, value);
        holder.p(builder);
    }

    public void clear2() {
        ((ArrayList) list).clear();
    }

    /**
     * Appends the shared constant j1.e_2.b_2.c, not a new object, so repeated closes add the same
     * instance.
     */
    public ListBuilder close() {
        j1.e_2.b_2 item = j1.e_2.b_2.c;

        ((List<j1.e_2.b_2>) list).add(item);

        return this;
    }

    /**
     * Stores the six coordinates in the order they were passed, as three x/y pairs, in one
     * j1.e_2.c_2 item.
     */
    public ListBuilder curveTo(
            float x1,
            float y1,
            float x2,
            float y2,
            float x3,
            float y3
    ) {
        j1.e_2.c_2 item = new j1.e_2.c_2(
                x1, y1, x2, y2, x3, y3
        );

        ((List<j1.e_2.c_2>) list).add(item);

        return this;
    }

    /**
     * Takes the same six-float pattern as curveTo but records a j1.e_2.k_2 item.
     */
    public ListBuilder relativeCurveTo(
            float x1,
            float y1,
            float x2,
            float y2,
            float x3,
            float y3
    ) {
        j1.e_2.k_2 item = new j1.e_2.k_2(
                x1, y1, x2, y2, x3, y3
        );

        ((List<j1.e_2.k_2>) list).add(item);

        return this;
    }

    public int size2() {
        return ((ArrayList) list).size();
    }

    /**
     * Blocks on the h90 future for an AdOverlayInfoParcel and passes it to o7.l_2.d with true;
     * flag and callback are not read. Any exception, including one from get(), is caught, so the
     * method always returns normally.
     */
    @Override
    public void g(boolean flag, Context context, mn0 callback) {
        h90 future = (h90) list;
        try {
            o7.l_2 launcher = n7.s_2.B.b;
            o7.l_2.d(context, (AdOverlayInfoParcel) future.get(), true);
        } catch (Exception e) {
        }
    }

    public ListBuilder horizontalLineTo(float x) {
        j1.e_2.d_2 item = new j1.e_2.d_2(x);

        ((List<j1.e_2.d_2>) list).add(item);

        return this;
    }

    public ListBuilder relativeHorizontalLineTo(float x) {
        j1.e_2.l_2 item = new j1.e_2.l_2(x);

        ((List<j1.e_2.l_2>) list).add(item);

        return this;
    }

    public boolean isEmpty2() {
        return !((ArrayList) list).isEmpty();
    }

    public ListBuilder lineTo(float x, float y) {
        j1.e_2.e_3 item = new j1.e_2.e_3(x, y);

        ((List<j1.e_2.e_3>) list).add(item);

        return this;
    }

    public ListBuilder moveTo(float x, float y) {
        j1.e_2.f_2 item = new j1.e_2.f_2(x, y);

        ((List<j1.e_2.f_2>) list).add(item);

        return this;
    }

    /**
     * On an empty list, size2() - 1 is -1, so remove throws IndexOutOfBoundsException.
     */
    public Object removeLast() {
        return ((ArrayList<?>) list).remove(size2() - 1);
    }

    /**
     * Adds the object unchecked, so a list built by the path methods can be given items of any
     * type.
     */
    public boolean add2(Object object) {
        Object items = list;
        return ((ArrayList<Object>) items).add(object);
    }

    /**
     * Takes two x/y pairs, four floats in all, stored in argument order in a j1.e_2.h_2 item.
     */
    public ListBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        j1.e_2.h_2 item = new j1.e_2.h_2(x1, y1, x2, y2);
        ((List<j1.e_2.h_2>) list).add(item);
        return this;
    }

    public ListBuilder relativeReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        j1.e_2.p_2 item = new j1.e_2.p_2(x1, y1, x2, y2);
        ((List<j1.e_2.p_2>) list).add(item);
        return this;
    }

    public ListBuilder verticalLineTo(float y) {
        j1.e_2.s_2 item = new j1.e_2.s_2(y);
        ((List<j1.e_2.s_2>) list).add(item);
        return this;
    }

    public ListBuilder relativeVerticalLineTo(float y) {
        j1.e_2.r_2 item = new j1.e_2.r_2(y);
        ((List<j1.e_2.r_2>) list).add(item);
        return this;
    }

    /**
     * Overwrites field b of the xo0 held in list and returns this for chaining.
     */
    public ListBuilder setValue(v71 value) {
        xo0 target = (xo0) list;
        target.b = value;
        return this;
    }
}
