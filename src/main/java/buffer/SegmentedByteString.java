/*
 * Represents a byte string as an ordered run of slices over several byte arrays. The directory has
 * two halves: entry s is the end offset of segment s within the whole string, and entry
 * segments.length + s is where that segment's bytes start inside its own array. For example, a
 * 3-byte slice starting at index 10 of one array, followed by a 5-byte slice starting at index 0
 * of another, gives directory [3, 8, 10, 0] and size 8. Lookups, hashing, digests and comparisons
 * walk the slices in place. Text forms first copy everything into a flat ByteString.
 */
package buffer;

import app.channel.ByteStringChecks;
import app.lazylist.SegmentIndex;
import java.security.MessageDigest;
import mc.ArraysKt;

public final class SegmentedByteString extends ByteString {
    @Override
    public String base64() {
        return copyAsByteString().base64();
    }

    @Override
    public ByteString digest(String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);

            int[] directory = this.directory;
            int segmentCount = segments.length;
            // Each slice's length is its end offset minus the previous end offset held in pos.
            // With directory [3, 8, 10, 0] this feeds 3 bytes from index 10, then 5 bytes from
            // index 0.
            for (int s = 0, pos = 0; s < segmentCount; s++) {
                int segmentPos = directory[segmentCount + s];
                int nextSegmentOffset = directory[s];
                digest.update(segments[s], segmentPos, nextSegmentOffset - pos);
                pos = nextSegmentOffset;
            }

            byte[] digestBytes = digest.digest();
            return new ByteString(digestBytes);
        } catch (Throwable e) {
            // Any failure, including an unknown algorithm name, propagates as the original
            // exception rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Underlying segments. This array contains one entry for each segment in this
     * {@linkplain SegmentedByteString}, in order from first to last.
     */
    public final transient byte[][] segments;

    /**
     * Directory entries for {@link #segments}. The first half of the directory contains segment end offsets
     * and the second half contains segment start offsets.
     */
    public final transient int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        // The superclass gets the empty string's array; the overrides here read content from
        // segments and directory instead.
        super(ByteString.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public int size() {
        // The last end offset is the total length, so at least one segment must exist, or the
        // index becomes -1.
        return directory[segments.length - 1];
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString other = (ByteString) o;
            return other.size() == size()
                    && rangeEquals(/* offset */ 0, other, /* otherOffset */ 0, size());
        }
        return false;
    }

    @Override
    public String hex() {
        return copyAsByteString().hex();
    }

    @Override
    public byte[] toByteArray() {
        return copyToByteArray();
    }

    @Override
    public byte getByte(int pos) {
        ByteStringChecks.checkOffsetAndCount(directory[segments.length - 1], pos, 1L);
        int s = SegmentIndex.segmentIndexFor(this, pos);
        // With directory [3, 8, 10, 0] and pos 4, segment 1 is found, with offset 3 and start 0,
        // so the byte comes from index 4 - 3 + 0 = 1.
        int segmentOffset = (s == 0) ? 0 : directory[s - 1];
        int[] directory = this.directory;
        int segmentPos = directory[segments.length + s];
        return segments[s][pos - segmentOffset + segmentPos];
    }

    @Override
    public int hashCode() {
        int result = hash;
        // Zero means not yet computed, so content whose hash is exactly zero is rehashed on every
        // call.
        if (result != 0) return result;

        result = 1;
        int[] directory = this.directory;
        int segmentCount = segments.length;
        for (int s = 0, pos = 0; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            byte[] segmentData = segments[s];
            int segmentLimit = segmentPos + (nextSegmentOffset - pos);
            for (int segmentIndex = segmentPos; segmentIndex < segmentLimit; segmentIndex++) {
                result = 31 * result + segmentData[segmentIndex];
            }
            pos = nextSegmentOffset;
        }
        hash = result;
        return result;
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // An out-of-range request yields false rather than an exception.
        if (offset < 0 || offset > size() - byteCount) return false;

        int s = SegmentIndex.segmentIndexFor(this, offset);
        for (int pos = offset, remaining = byteCount; remaining > 0; s++) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentSize = directory[s] - segmentOffset;
            int segmentPos = directory[segments.length + s];
            // segmentSize + segmentOffset equals the slice's end offset, so a step stops at the
            // slice boundary. Comparing 6 bytes from offset 1 with directory [3, 8, 10, 0] takes 2
            // bytes from slice 0, then 4 from slice 1.
            int stepSize = Math.min(remaining, segmentSize + segmentOffset - pos);

            // Each piece is checked through the other string's byte-array overload, so the other
            // side may itself be segmented.
            if (!other.rangeEquals(
                    otherOffset, segments[s], pos - segmentOffset + segmentPos, stepSize)) {
                return false;
            }

            otherOffset += stepSize;
            pos += stepSize;
            remaining -= stepSize;
        }

        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Both this range and the array range must fit; otherwise the result is false.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int s = SegmentIndex.segmentIndexFor(this, offset);
        for (int pos = offset, remaining = byteCount; remaining > 0; s++) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentSize = directory[s] - segmentOffset;
            int segmentPos = directory[segments.length + s];
            int stepSize = Math.min(remaining, segmentSize + segmentOffset - pos);
            if (!ByteStringChecks.arrayRangeEquals(
                    segments[s], pos - segmentOffset + segmentPos, other, otherOffset, stepSize)) {
                return false;
            }
            otherOffset += stepSize;
            pos += stepSize;
            remaining -= stepSize;
        }

        return true;
    }

    @Override
    public ByteString toAsciiLowercase() {
        return copyAsByteString().toAsciiLowercase();
    }

    /**
     * Appends the range without copying bytes. Each slice becomes a segment over the same array,
     * marked shared and not owned, so Segment.writeTo refuses to write into it and
     * SegmentPool.recycle does not pool it.
     */
    @Override
    public void write(Buffer buffer, int offset, int byteCount) {
        int s = SegmentIndex.segmentIndexFor(this, offset);
        for (int pos = offset, remaining = byteCount; remaining > 0; s++) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentSize = directory[s] - segmentOffset;
            int segmentPos = directory[segments.length + s];
            int stepSize = Math.min(remaining, segmentSize + segmentOffset - pos);
            int start = segmentPos + (pos - segmentOffset);

            Segment sharedSegment =
                    new Segment(/* data */ segments[s], start, start + stepSize, true, false);
            // An empty buffer gets a one-element circular list; otherwise the segment is pushed
            // after head.prev, the current tail.
            if (buffer.head == null) {
                sharedSegment.prev = sharedSegment.next = sharedSegment;
                buffer.head = sharedSegment;
            } else {
                buffer.head.prev.push(sharedSegment);
            }

            pos += stepSize;
            remaining -= stepSize;
        }
        buffer.size += size();
    }

    /** Returns a copy as a non-segmented byte array. */
    public byte[] copyToByteArray() {
        byte[] result = new byte[size()];

        int segmentCount = segments.length;
        for (int s = 0, pos = 0; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];

            byte[] segment = segments[s];
            int segmentSize = nextSegmentOffset - pos;

            // Each slice lands at the previous end offset, so the copies join without gaps.
            ArraysKt.copyInto(segment, result, pos, segmentPos, segmentPos + segmentSize);

            pos = nextSegmentOffset;
        }
        return result;
    }

    public final ByteString copyAsByteString() {
        return new ByteString(copyToByteArray());
    }

    @Override public String toString() {
        return copyAsByteString().toString();
    }

    /** Rethrows {@code thrown} unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown as is; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }

}
