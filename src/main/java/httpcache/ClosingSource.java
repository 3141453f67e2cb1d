package httpcache;

import buffer.ForwardingSource;
import buffer.Source;

public final class ClosingSource extends ForwardingSource {
    public boolean closed;
    public final Source cacheSource;
    public final DiskCache.Entry snapshot;

    public ClosingSource(DiskCache.Entry entry, Source cacheSource, Source delegate) {
        super(delegate);
        this.snapshot = entry;
        this.cacheSource = cacheSource;
    }

    @Override
    public void close() {
        super.close();
        // The closed flag makes the lock release happen once even if close is called again.
        if (!this.closed) {
            this.closed = true;
            DiskCache.Entry entry = this.snapshot;
            // lockCount is changed and checked under the cache's monitor, the same lock held while
            // removeEntry runs.
            synchronized (entry.cache) {
                entry.lockCount--;
                if (entry.lockCount == 0 && entry.readable) {
                    entry.cache.removeEntry(entry);
                }
            }
        }
    }
}
