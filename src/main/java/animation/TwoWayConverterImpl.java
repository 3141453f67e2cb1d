/*
 * Stores the two conversion functions given at construction and returns them from the converter
 * getters.
 */
package animation;

import function.Function1;

public final class TwoWayConverterImpl<T, V extends AnimationVector> implements TwoWayConverter<T, V>
{
	public final Function1<T, V> toVectorFunction;

	public final Function1<V, T> fromVectorFunction;

	/**
	 * Wildcard function types are narrowed by unchecked casts, so the getters return the same
	 * objects that were passed in.
	 */
	public TwoWayConverterImpl(final Function1<? super T, ? extends V> toVectorFunction, final Function1<? super V, ? extends T> fromVectorFunction) {
		this.toVectorFunction = (Function1<T, V>)toVectorFunction;
		this.fromVectorFunction = (Function1<V, T>)fromVectorFunction;
	}

	@Override
	public Function1<V, T> convertFromVector() {
		return this.fromVectorFunction;
	}

	@Override
	public Function1<T, V> convertToVector() {
		return this.toVectorFunction;
	}
}
