/*
 * Pairs the functions that turn a value into an animation vector and back.
 */
package animation;

import function.Function1;

public interface TwoWayConverter<T, V extends AnimationVector>
{
    Function1<T, V> convertToVector();

	Function1<V, T> convertFromVector();
}
