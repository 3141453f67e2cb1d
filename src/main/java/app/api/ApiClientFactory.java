package app.api;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import di.NetworkModule;

import app.network.coroutines.b0_2;

import app.provider.c_2;

import json.i_2;
import json.j_2;
import json.u_2;
import json.y_2;

import vk.api.InterceptorHolder;
import vk.api.VkApi;
import vk.api.WallResponseType;

import nd.w_2;
import nd.z_2;

import q8.w0_2;

import ru.nordetia.vkapi.deserializer.WallPostsDeserializer;

public final class ApiClientFactory implements kc.a_2 {

    /**
     * Builds the VkApi client. It uses an HTTP client with three 30-second timeouts and two added
     * interceptors, plus a Gson converter that sends wall responses through WallPostsDeserializer.
     */
    public static VkApi createVkApi(NetworkModule module) {
        Objects.requireNonNull(module);
        InterceptorHolder interceptorHolder = new InterceptorHolder();
        z_2 defaultClient = new z_2(new z_2.a_2());
        z_2.a_2 newBuilder = new z_2.a_2();

        // start from the settings of a default client
        newBuilder.a = defaultClient.a;
        newBuilder.b = defaultClient.b;
        // newBuilder.c is the list the two interceptors below are appended to.
        mc.l_2.t0(newBuilder.c, defaultClient.v);
        mc.l_2.t0(newBuilder.d, defaultClient.w);
        newBuilder.e = defaultClient.x;
        newBuilder.f = defaultClient.y;
        newBuilder.g = defaultClient.z;
        newBuilder.h = defaultClient.A;
        newBuilder.i = defaultClient.B;
        newBuilder.j = defaultClient.C;
        newBuilder.k = defaultClient.D;
        newBuilder.l = defaultClient.E;
        newBuilder.m = defaultClient.F;
        newBuilder.n = defaultClient.G;
        newBuilder.o_2 = defaultClient.H;
        newBuilder.p = defaultClient.I;
        newBuilder.q = defaultClient.J;
        newBuilder.r = defaultClient.K;
        newBuilder.s = defaultClient.L;
        newBuilder.t = defaultClient.M;
        newBuilder.u = defaultClient.N;
        newBuilder.v = defaultClient.O;
        newBuilder.w = defaultClient.P;
        newBuilder.x = defaultClient.Q;
        newBuilder.y = defaultClient.R;
        newBuilder.z = defaultClient.S;
        newBuilder.A = defaultClient.T;
        newBuilder.B = defaultClient.U;
        newBuilder.C = defaultClient.V;
        newBuilder.D = defaultClient.W;

        TimeUnit timeUnit = TimeUnit.SECONDS;
        w0_2.e(timeUnit, "unit");

        // These overwrite y, z and A copied above. They must come after the copy or the copy would
        // undo them.
        newBuilder.y = c_2.b("timeout", 30L, timeUnit);
        newBuilder.z = c_2.b("timeout", 30L, timeUnit);
        newBuilder.A = c_2.b("timeout", 30L, timeUnit);
        // The holder's interceptor is added before the logging one, so it runs first in the chain.
        w_2 interceptor = (w_2) interceptorHolder.client.getValue();

        w0_2.e(interceptor, "interceptor");
        newBuilder.c.add(interceptor);

        ae.b_2 loggingInterceptor = new ae.b_2(null, 1);
        loggingInterceptor.b = 1;
        newBuilder.c.add(loggingInterceptor);
        // Built only after every builder change, so none of the settings above are lost.
        z_2 client = new z_2(newBuilder);

        // Gson set up with the wall posts deserializer registered
        Excluder excluder = Excluder.y;
        pb.w_2 serializationPolicy = pb.w_2.DEFAULT;
        pb.b_2 namingPolicy = pb.b_2.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList<pb.z_2> factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        Type wallResponseType = new WallResponseType().b;
        WallPostsDeserializer deserializer = new WallPostsDeserializer();
        boolean isSerializer = (Object) deserializer instanceof u_2;
        // Each registration is guarded by a type check, so the deserializer is only registered for
        // the roles it implements.
        if ((Object) deserializer instanceof j_2) {
            map.put(wallResponseType, (j_2) (Object) deserializer);
        }
        // Added unconditionally, as a tree adapter bound to the wall response type.
        factories.add(TreeTypeAdapter.c(new ub.a_2<>(wallResponseType), deserializer));
        if ((Object) deserializer instanceof y_2) {
            factories.add(TypeAdapters.c(new ub.a_2<>(wallResponseType), (y_2) (Object) deserializer));
        }
        int size = factories.size();
        // Room for all factories plus 3. With one type factory and no hierarchy factories this is
        // 4.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList<pb.z_2> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversed so the factory added last is consulted first. Hierarchy factories then follow
        // all type factories.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);

        i_2 gson = new i_2(
                excluder,
                namingPolicy,
                map,
                false,
                false,
                false,
                true,
                false,
                false,
                false,
                serializationPolicy,
                null,
                2,
                2,
                factories,
                hierarchyFactories,
                allFactories
        );

        b0_2.b_2 retrofitBuilder = new b0_2.b_2();

        retrofitBuilder.b = client;
        // The trailing slash makes relative method paths resolve under /method/ instead of
        // replacing that segment.
        retrofitBuilder.a("https://api.vk.com/method/");
        ke.a_2 converterFactory = new ke.a_2(gson);
        // Uses the Gson instance built above, so wall responses reach WallPostsDeserializer.
        retrofitBuilder.d.add(converterFactory);
        Object api = retrofitBuilder.b().b(VkApi.class);
        w0_2.d(api, "retrofit.create(VkApiClient::class.java)");
        return (VkApi) api;
    }
}
