/*
 * Switches a coroutine context's thread context elements onto the current thread and back.
 * prepareThreadContext returns a marker, one element's old value, or a filled ThreadState, and
 * updateThreadContext takes that result to restore the thread.
 */
package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

public val NO_THREAD_ELEMENTS: ThreadSymbol = ThreadSymbol("NO_THREAD_ELEMENTS")

fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?
) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // restore the elements in reverse order
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // restore up-level
        val element = context.fold<ThreadContextElement<Any?>?>(null, FindFirstThreadElement)!!
        // A bare old value means one element, so it is found again by folding.
        element.restoreThreadContext(context, oldState)
    }
}

fun prepareThreadContext(
    context: CoroutineContext,
    oldState: Any?
): Any? {
    val unwrapped = if (oldState == null) {
        context.fold<Any?>(0, CountElementsFold)!!
    } else {
        oldState
    }

    return when (unwrapped) {
        0 -> NO_THREAD_ELEMENTS
        is Int -> {
            // The count sizes the ThreadState that ApplyThreadElements then fills in fold order.
            context.fold(ThreadState(context, unwrapped), ApplyThreadElements)
        }
        else -> {
            (unwrapped as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
