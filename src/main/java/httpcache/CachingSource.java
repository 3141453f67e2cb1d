/*
 * Copies a response body into a cache while the caller reads it. Each read pulls bytes from the
 * upstream source into the caller's buffer and copies the same bytes into the cache sink. End of
 * stream closes the cache sink, while an I/O failure or an early close aborts the cache editor.
 * The closed flag makes sure only one of these outcomes happens.
 */
package httpcache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import buffer.Buffer;
import buffer.BufferedSink;
import buffer.BufferedSource;
import buffer.Source;
import buffer.Timeout;
import httputil.Util;
import jvm.Intrinsics;

public final class CachingSource implements Source {
    public final BufferedSink cacheSink;
    public boolean closed;
    public final Editor editor;
    public final BufferedSource source;

    public CachingSource(BufferedSource bufferedSource, Editor editor, BufferedSink sink) {
        this.source = bufferedSource;
        this.editor = editor;
        this.cacheSink = sink;
    }

    @Override
    public void close() {
        // Closing early first tries to drain the rest within 100 ms. A successful drain reaches
        // end of stream through read, which closes the cache sink. If the drain fails, the partial
        // entry is aborted. The upstream source is closed either way.
        if (!this.closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.editor.abort();
        }
        this.source.close();
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long read;
        try {
            read = this.source.read(sink, byteCount);
        } catch (Exception e) {
            // the source does not declare IOException, so it is caught as Exception
            if (e instanceof IOException && !this.closed) {
                this.closed = true;
                this.editor.abort();
            }
            throw e;
        }
        if (read != -1) {
            // The new bytes sit at the tail of sink, so the copy starts at size - read: with size
            // 120 after a 20-byte read, offsets 100 to 119 are copied.
            sink.copyTo(this.cacheSink.buffer(), sink.size - read, read);
            this.cacheSink.emitCompleteSegments();
            return read;
        } else if (this.closed) {
            return -1;
        } else {
            this.closed = true;
            this.cacheSink.close();
            return -1;
        }
    }
}
