/*
 * Adapts a Sequence to Iterable for for-each loops and collection APIs; each iterator request goes
 * straight to the sequence.
 */
package sequences;

import java.util.Iterator;

public final class SequenceWrapper implements Iterable<Object>, markers.MappedMarker {
	
	public final Sequence sequence;

	public SequenceWrapper(Sequence sequence) {
		this.sequence = sequence;
	}

	@Override
	public Iterator<Object> iterator() {
		return sequence.iterator();
	}
}
