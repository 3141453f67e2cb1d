package buffer;

import mc.ArraysKt;

/**
 * Fixed-size byte block that also forms a link in a doubly linked, usually circular, list of
 * segments. Readable bytes are data[pos, limit), and bytes may be appended at limit only while
 * owner is true.
 */
public final class Segment {
    /**
     * size of all segments
     */
    public static final int SIZE = 8192;

    public final byte[] data;

    /**
     * The next byte of application data byte to read in this segment.
     */
    public int pos;

    /**
     * The first byte of available data ready to be written to.
     */
    public int limit;

    /**
     * True if other segments or byte strings use the same byte array.
     */
    public boolean shared;

    /**
     * True if this segment owns the byte array and can append to it, extending {@code limit}.
     */
    public boolean owner;

    /**
     * Next segment in a linked or circularly-linked list.
     */
    public Segment next;

    /**
     * Previous segment in a circularly-linked list.
     */
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Marks this segment as shared and returns a non-owning segment over the same bytes.
     */
    public final Segment sharedCopy() {
        // The source is marked shared as well, so neither segment can compact the array or return
        // it to the pool while the other still reads it.
        shared = true;
        return new Segment(data, pos, limit, true, false);
    }

    /**
     * Returns the next segment in this linked list, or null if this is the last segment.
     */
    public final Segment pop() {
        // A lone segment in a circular list points to itself, so null tells the caller that the
        // list is now empty. Both next and prev must be non-null here.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Adds {@code segment} directly after this segment.
     */
    public final Segment push(Segment segment) {
        // Requires this segment to be linked; next must not be null. Pushing after a list's tail
        // appends at the end.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /**
     * Moves {@code byteCount} bytes from this segment to {@code sink}.
     */
    public final void writeTo(Segment sink, int byteCount) {
        // The source range is not checked here, so byteCount must not exceed limit - pos of this
        // segment.
        if (!sink.owner)
            throw new IllegalStateException("only owner can write");
        if (sink.limit + byteCount > SIZE) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared)
                throw new IllegalArgumentException();
            // Compacting fits only if the unread bytes plus byteCount fit in SIZE. With pos 100,
            // limit 8000 and byteCount 300, 8300 - 100 = 8200 exceeds 8192, so it throws.
            if ((sink.limit + byteCount) - sink.pos > SIZE)
                throw new IllegalArgumentException();
            ArraysKt.C(sink.data, sink.data, 0, sink.pos, sink.limit, 2);
            // The unread bytes now start at index 0. For example, pos 100 and limit 8000 become
            // pos 0 and limit 7900.
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        ArraysKt.copyInto(data, sink.data, sink.limit, pos, pos + byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }
}
