/*
 * Holds a non-null oc.f_2 context, returns it from h(), and hands it to d2.c_2.g when close()
 * runs, for example through try-with-resources.
 */
package androidx.lifecycle;

import java.io.Closeable;

import q8.w0_2;

public final class d_2 implements Closeable, fd.f0_2 {

    public final oc.f_2 a;

    public d_2(oc.f_2 context) {
        w0_2.e(context, "context");
        this.a = context;
    }

    @Override
    public oc.f_2 h() {
        return this.a;
    }

    @Override
    public void close() {
        d2.c_2.g(h(), null, 1, null);
    }
}
