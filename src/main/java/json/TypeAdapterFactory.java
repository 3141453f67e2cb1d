/*
 * Produces a type adapter for the type a token describes, with the Gson instance passed in.
 */
package json;

import reflect.TypeToken;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken);
}
