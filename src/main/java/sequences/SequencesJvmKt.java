/*
 * Terminal operations on sequences: elementAt walks the iterator to a zero-based index, and toList
 * copies every element in order. Both consume an iterator, so a sequence that hands out one
 * iterator cannot be read again afterwards.
 */
package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import intrinsics.Intrinsics;

import app.channel.CollectionUtils;

public class SequencesJvmKt extends SequencesKt {

	public static final <T> T elementAt(Sequence<? extends T> sequence, int index) {
		Intrinsics.checkNotNullParameter(sequence, "<this>");
		// A negative index fails before any element is read.
		if (index < 0) {
			Integer num = Integer.valueOf(index);
			StringBuilder sb = new StringBuilder();
			sb.append("Sequence doesn't contain element at index ");
			sb.append(index);
			String errorMessage = sb.toString() + ".";
			throw new IndexOutOfBoundsException(errorMessage.toString());
		}
		// count holds the index of the current element. For example, index 2 returns the third
		// element after two mismatches, while an index past the end exits the loop and throws the
		// same message.
		int count = 0;
		Iterator<? extends T> it = sequence.iterator();
		while (it.hasNext()) {
			T element = it.next();
			int count2 = count + 1;
			if (index != count) {
				count = count2;
			} else {
				return element;
			}
		}
		Integer num2 = Integer.valueOf(index);
		StringBuilder sb2 = new StringBuilder();
		sb2.append("Sequence doesn't contain element at index ");
		sb2.append(index);
		String errorMessage2 = sb2.toString() + ".";
		throw new IndexOutOfBoundsException(errorMessage2.toString());
	}

	public static final <T> List<T> toList(Sequence<? extends T> sequence) {
		ArrayList arrayList = new ArrayList();
		Iterator<? extends T> it = sequence.iterator();
		while (it.hasNext()) {
			T element = it.next();
			arrayList.add(element);
		}
		return CollectionUtils.asReadOnlyList(arrayList);
	}
}
