package buffer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A collection of unused segments, necessary to avoid GC churn and zero-fill.
 * Segments are kept in lists, one per bucket, and each thread uses the bucket chosen by its id.
 **/
public final class SegmentPool {

    public static final SegmentPool INSTANCE = new SegmentPool();

    /**
     * The maximum number of bytes to pool per bucket.
     */
    static final int MAX_SIZE = 64 * 1024; // 64 KiB.

    /**
     * Marker stored in a bucket while {@link #take()} holds it.
     */
    public static final Segment EMPTY = new Segment(new byte[0], 0, 0, false, false);

    /** Number of buckets: the highest power of two not above {@code 2 * processors - 1}. */
    public static final int HASH_BUCKET_COUNT = Integer.highestOneBit(
            Runtime.getRuntime().availableProcessors() * 2 - 1);

    /** A holding pen for inactive segments, striped by thread. */
    public static final AtomicReference<Segment>[] hashBuckets;

    static {
        AtomicReference<Segment>[] initializationArray =
                new AtomicReference[HASH_BUCKET_COUNT];
        for (int bucketIndex = 0; bucketIndex < HASH_BUCKET_COUNT; bucketIndex++) {
            initializationArray[bucketIndex] = new AtomicReference<>();
        }
        hashBuckets = initializationArray;
    }

    public final AtomicReference<Segment> bucketForCurrentThread() {
        long each = Thread.currentThread().getId();
        // With 4 buckets, thread ids 5 and 9 both land in bucket 1.
        int bucketCalculator = (int) (each & (HASH_BUCKET_COUNT - 1));
        return hashBuckets[bucketCalculator];
    }

    public static void recycle(Segment segment) {
        // Only unlinked segments may be pooled, because pool links reuse next.
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) return; // This segment cannot be recycled.
        AtomicReference<Segment> bucket = INSTANCE.bucketForCurrentThread();
        Segment first = bucket.get();
        if (first == EMPTY) return; // The bucket is held by take(). Do not pool.
        int byteCount;
        if (first != null) {
            byteCount = first.limit;
        } else byteCount = 0;
        if (byteCount >= MAX_SIZE) return; // Pool is full.
        // Place the segment on top of the bucket's list.
        segment.next = first;
        // The head's limit records how many bytes the whole list holds.
        segment.pos = 0;
        // An empty bucket yields a head limit of 8192. With eight pooled segments the head holds
        // 65536, which reaches MAX_SIZE, so further recycles are refused.
        segment.limit = byteCount + Segment.SIZE;
        // If the bucket changed meanwhile, the segment is dropped instead of pooled.
        if (!bucket.compareAndSet(first, segment)) {
            segment.next = null;
        }
    }

    /**
     * Takes a segment from the current thread's bucket, or allocates a new one.
     *
     * @return an empty Segment.
     */
    public static Segment take() {
        AtomicReference<Segment> bucket = INSTANCE.bucketForCurrentThread();
        // A concurrent recycle on this bucket sees EMPTY and gives up, so the list is never edited
        // by two threads.
        Segment first = bucket.getAndSet(EMPTY); // Lock the bucket.
        if (first == EMPTY) {
            // Another take is in progress. Return a new segment.
            return new Segment();
        } else if (first == null) {
            // We possess the lock. Pool is empty.
            bucket.set(null); // Unlock.
            return new Segment();
        } else {
            // We possess the lock.
            bucket.set(first.next); // Unlock.
            first.next = null;
            // pos is already 0 from recycle. Clearing limit removes the pool's byte count, which
            // only the head carried, and leaves the segment empty.
            first.limit = 0;
            return first;
        }
    }


}
