package androidx.lifecycle;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;
public final class d_2 implements Closeable, kotlinx.coroutines.CoroutineScope {

    /**
     * Set once in the constructor and never null. Both h() and close() use it.
     */
    public final kotlin.coroutines.CoroutineContext a;

    public d_2(kotlin.coroutines.CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.a = context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext h() {
        return this.a;
    }

    @Override
    public void close() {
        d2.c_2.g(h(), null, 1, null);
    }
}
