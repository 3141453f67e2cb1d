/*
 * Base type for converters that read a value from a JSON stream and write a value to one.
 */
package json;

import stream.JsonReader;
import stream.JsonWriter;

public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader in);

    public abstract void write(JsonWriter out, T value);
}
