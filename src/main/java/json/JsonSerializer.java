/*
 * Contract that turns a source value into a JSON element, given its declared type and a
 * serialization context.
 */
package json;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
