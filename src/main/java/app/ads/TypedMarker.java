package app.ads;

/** Type marker with one parameter. */
public interface TypedMarker<T> {
}
