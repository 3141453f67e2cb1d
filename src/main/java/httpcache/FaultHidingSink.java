/*
 * Wraps a sink so that the first IOException from write, flush or close is handed to onError and
 * not thrown. After that, flush and close do nothing and write discards its bytes, so callers can
 * go on writing without seeing the failure. Exceptions other than IOException pass through
 * unchanged.
 */
package httpcache;

import java.io.IOException;

import buffer.Buffer;
import buffer.ForwardingSink;
import buffer.Sink;
import function.Function1;
import jvm.Intrinsics;
import lang.Unit;

public class FaultHidingSink extends ForwardingSink {
    /**
     * Set on the first IOException and never cleared; it is what limits onError to at most one
     * call.
     */
    public boolean hasErrors;
    public final Function1<IOException, Unit> onError;

    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onError) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.onError = (Function1<IOException, Unit>) onError;
    }

    @Override
    public void close() {
        // After a recorded failure the delegate is not closed again.
        if (this.hasErrors) {
            return;
        }
        try {
            super.close();
        } catch (Exception e) {
            // the delegate does not declare IOException, so it is caught as Exception
            if (!(e instanceof IOException)) {
                throw e;
            }
            this.hasErrors = true;
            this.onError.invoke((IOException) e);
        }
    }

    @Override
    public void flush() {
        if (this.hasErrors) {
            return;
        }
        try {
            this.delegate.flush();
        } catch (Exception e) {
            // Only I/O failures are hidden; runtime errors are rethrown as they came.
            if (!(e instanceof IOException)) {
                throw e;
            }
            this.hasErrors = true;
            this.onError.invoke((IOException) e);
        }
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.hasErrors) {
            // Discarded bytes are still consumed from source, so the caller's buffer drains as if
            // they had been written.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                throw e;
            }
            this.hasErrors = true;
            this.onError.invoke((IOException) e);
        }
    }
}
