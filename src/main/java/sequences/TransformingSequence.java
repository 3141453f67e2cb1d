/*
 * Lazy map over a source sequence: nothing is transformed until iteration. Each iterator call
 * creates a new TransformingIterator, which calls source.iterator() again, so the transform reruns
 * on every pass.
 */
package sequences;

import java.util.Iterator;

import function.Function1;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;

    /**
     * Function applied to each element of the source sequence
     */
    public final Function1<T, R> transform;

    public TransformingSequence(final Sequence<? extends T> seq,
                                final Function1<? super T, ? extends R> transform) {
        this.source = (Sequence<T>) seq;
        this.transform = (Function1<T, R>) transform;
    }

    @Override
    public Iterator<R> iterator() {
        return new TransformingIterator(this);
    }
}
