/*
 * Lazily skips the first count elements of another sequence. Nothing is consumed until an
 * iterator's hasNext or next is first called, and every new iterator does its own skip. drop
 * merges repeated drops into one layer by adding their counts. Negative counts are rejected in the
 * constructor.
 */
package sequences;

import java.util.Iterator;

import intrinsics.Intrinsics;

public final class DropSequence<T> implements Sequence<T>, ConstrainedSequence<T> {

    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(final Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;

        boolean isNonNegative = count >= 0;

        if (!isNonNegative) {
            String errorMessage =
                    ("count must be non-negative, but was " + this.count) + ".";
            throw new IllegalArgumentException(errorMessage.toString());
        }
    }

    @Override
    public final Sequence<T> drop(int n) {
        // Summing avoids stacked wrappers: drop(2) then drop(3) yields one DropSequence over the
        // source with count 5. If the sum overflows int and turns negative, for example count
        // Integer.MAX_VALUE plus 1, this sequence is wrapped again with n instead.
        int newCount = this.count + n;
        if (newCount < 0) {
            return new DropSequence<T>(this, n);
        } else {
            return new DropSequence<T>(this.sequence, newCount);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new DropIterator<>(this);
    }

    private static final class DropIterator<T> implements Iterator<T>, markers.MappedMarker {
        final Iterator<T> iterator;
        int remaining;

        public DropIterator(DropSequence<T> dropSequence) {
            this.iterator = dropSequence.sequence.iterator();
            this.remaining = dropSequence.count;
        }

        /**
         * Stops early if the source runs out. Afterwards remaining is 0 or the source is
         * exhausted, so later calls do no skipping.
         */
        private void skipRemaining() {
            while (this.remaining > 0 && iterator.hasNext()) {
                iterator.next();
                this.remaining--;
            }
        }

        @Override
        public boolean hasNext() {
            skipRemaining();
            return this.iterator.hasNext();
        }

        @Override
        public T next() {
            skipRemaining();
            // When the source is exhausted, the source iterator's own next decides what is thrown.
            return iterator.next();
        }


        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
