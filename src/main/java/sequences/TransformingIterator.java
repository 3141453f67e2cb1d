/*
 * Iterator behind TransformingSequence. It pulls from the source sequence's iterator and applies
 * the owner's transform as next is called, so mapping is lazy and runs once per element read.
 * hasNext only delegates, and removal is refused.
 */
package sequences;

import java.util.Iterator;

import function.Function1;

public final class TransformingIterator implements Iterator, markers.MappedMarker {
    
    public final Iterator iterator;
    /**
     * The sequence whose transform is applied to each element
     */
    public final TransformingSequence owner;

    public TransformingIterator(TransformingSequence owner) {
        this.owner = owner;
        // The source iterator is obtained once, at construction, so each TransformingIterator
        // walks its own iterator.
        this.iterator = this.owner.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next(){
        return ((Function1<Object, Object>) this.owner.transform).invoke(this.iterator.next());
    }

    @Override
    public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
