/*
 * Encodes one value as a request body. convert() writes the value through gson's JsonWriter into a
 * Buffer, using the type's adapter picked by JsonConverterFactory. It then wraps buffer.K() in
 * c0_2 together with MEDIA_TYPE.
 */
package app.network.json;

import buffer.Buffer;
import buffer.g_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import app.network.coroutines.Converter;

import nd.MediaType;
import nd.c0_2;

import json.Gson;
import json.TypeAdapter;

import vb.JsonWriter;

/**
 * Serializes values into UTF-8 encoded JSON request bodies.
 */
public final class JsonRequestBodyConverter<T> implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.b("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {

        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(new g_2(buffer), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // Closing must come before the buffer is read, because the OutputStreamWriter underneath
        // can keep encoded bytes in its own buffer until it is flushed or closed.
        jsonWriter.close();

        return new c0_2(buffer.K(), MEDIA_TYPE);

    }

}
