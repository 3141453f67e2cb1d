/*
 * Wraps another adapter so that JSON null maps to Java null in both directions. The delegate only
 * gets non-null values to write and never reads a null token.
 */
package json;

import stream.JsonReader;
import stream.JsonWriter;

public class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) {
        // token 9 marks a JSON null
        if (in.peek() != 9) {
            return this.delegate.read(in);
        }
        // The null token must be consumed so that the reader moves past it.
        in.nextNull();
        return null;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        if (value == null) {
            out.nullValue();
        } else {
            this.delegate.write(out, value);
        }
    }
}
