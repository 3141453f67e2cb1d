package app.network.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.network.coroutines.Converter;
import app.network.coroutines.Retrofit;

import app.ads.s21;

import nd.RequestBody;
import nd.ResponseBody;

import json.Gson;
import json.TypeAdapter;

import ub.TypeToken;

/**
 * A [Converter.Factory] which uses Gson for its JSON conversion.
 *
 *
 * Because Gson is so flexible in the types it supports, this converter assumes that it can handle
 * all types.
 */
public final class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;
    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // The adapter is looked up from the declared type; the raw cast drops the wildcard so it
        // fits the generic converter, which relies on Gson returning an adapter for that same
        // type.
        TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));
        return new JsonRequestBodyConverter<>(gson, (TypeAdapter) adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Responses use the same Gson lookup as requests, so both directions agree on a type's
        // JSON form.
        TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));
        return new s21(gson, (TypeAdapter) adapter);
    }
}
