/*
 * Turns an iterator into a Sequence. IteratorSequence returns the same iterator on every call, so
 * the result is wrapped in ConstrainedOnceSequence.
 */
package sequences;

import java.util.Iterator;

import intrinsics.Intrinsics;

import app.channel.CollectionUtils;

public class SequencesKt extends CollectionUtils {

	public static final Sequence asSequence(Iterator iterator) {
		Intrinsics.checkNotNullParameter(iterator, "<this>");

		Sequence sequence = new IteratorSequence(iterator);
		
		if (!(sequence instanceof ConstrainedOnceSequence)) {
			sequence = new ConstrainedOnceSequence(sequence);
		}
		return sequence;
	}

}
