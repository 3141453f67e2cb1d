/*
 * Builds the Retrofit client for the VkApi interface. An OkHttp client gets 30-second connect,
 * read and write timeouts and two interceptors. A Gson instance gets a custom deserializer for the
 * wall response type. The base URL comes from a system property, with a fixed default. Each call
 * builds a new client stack, and nothing is cached between calls.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import di.NetworkModule;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import vk.api.InterceptorHolder;
import vk.api.VkApi;
import vk.api.WallResponseType;

import kotlin.jvm.internal.Intrinsics;


import ru.nordetia.vkapi.deserializer.WallPostsDeserializer;

public final class ApiClientFactory {

    /** The setting (a system property) that points the client at another API host; unset, the real one. */
    public static final String BASE_URL_SETTING = "ru.nordetia.vkhelper.api_base_url";

    public static VkApi createVkApi(NetworkModule module) {
        Objects.requireNonNull(module);
        InterceptorHolder interceptorHolder = new InterceptorHolder();
        OkHttpClient defaultClient = new OkHttpClient();
        // start from the settings of a default client
        OkHttpClient.Builder newBuilder = defaultClient.newBuilder();

        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");

        newBuilder.connectTimeout(30L, timeUnit);
        newBuilder.readTimeout(30L, timeUnit);
        newBuilder.writeTimeout(30L, timeUnit);
        // The holder's interceptor is added first. OkHttp runs application interceptors in the
        // order they were added, so the logging interceptor sees each request after the holder's
        // interceptor has handled it.
        Interceptor interceptor = (Interceptor) interceptorHolder.client.getValue();

        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        newBuilder.addInterceptor(interceptor);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE, the logging interceptor passes traffic through without logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        newBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient client = newBuilder.build();

        // Gson set up with the wall posts deserializer registered
        Type wallResponseType = new WallResponseType().getType();
        WallPostsDeserializer deserializer = new WallPostsDeserializer();
        // Only the wall response type uses the custom deserializer; every other type falls back to
        // Gson's default reflective mapping.
        Gson gson = new GsonBuilder().registerTypeAdapter(wallResponseType, deserializer).create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        retrofitBuilder.client(client);
        // Retrofit rejects a base URL that does not end in '/', so an override set through the
        // property must keep the trailing slash, as the default does.
        retrofitBuilder.baseUrl(System.getProperty(BASE_URL_SETTING, "https://api.vk.com/method/"));
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        // create returns a dynamic proxy that turns each VkApi method call into an HTTP request
        // through the client and converter configured above.
        Object api = retrofitBuilder.build().create(VkApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(VkApiClient::class.java)");
        return (VkApi) api;
    }
}
