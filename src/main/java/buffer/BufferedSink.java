/*
 * Byte sink fed from a Buffer, whose flush and close declare no checked IOException.
 */
package buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface BufferedSink extends Closeable, Flushable {

    void write(Buffer source, long byteCount);

    Timeout timeout();

    @Override void flush();
    @Override void close();
}
