/*
 * Suspends the caller and passes its context and a lambda to m0_2.a.g0; the lambda resumes the
 * intercepted continuation with the exception, so the call ends by throwing it.
 */
package app.network.coroutines

import fd.m0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
       // resume with the exception from a dispatched task
       m0_2.a.g0(continuation.context, {
           continuation.intercepted().resumeWithException(exception)
       })
       COROUTINE_SUSPENDED
    }
}
