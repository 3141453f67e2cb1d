/*
 * Holds a VkAuthInterceptor behind the Lazy field client; the nested factory builds it, passing
 * this holder, on the first read of the value, and later reads return the same instance.
 */
package vk.api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class InterceptorHolder {
    public final Lazy client = LazyKt.lazy((Function0) (new InterceptorHolder.VkAuthInterceptorFactory()));

    private final class VkAuthInterceptorFactory extends Lambda implements Function0 {

        VkAuthInterceptorFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            InterceptorHolder holder = InterceptorHolder.this;
            return new VkAuthInterceptor(holder);
        }
    }
}
