package sequences;

import java.util.Iterator;

/**
 * A sequence that returns items from the given iterator.
 *
 * Every call to {@link #iterator()} returns the same iterator, so it can be iterated only once.
 */
public final class IteratorSequence implements Sequence<Object> {
	
	public final Iterator iterator;
	
	public IteratorSequence(Iterator iterator) {
		this.iterator = iterator;
	}
	
	@Override
	public Iterator<Object> iterator() {
		// Returns the stored iterator itself, so a second traversal sees only what remains.
		return this.iterator;
	}

}
