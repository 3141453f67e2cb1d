/*
 * Fold step that runs updateThreadContext on each thread context element of a coroutine context
 * and records its old value and the element in the shared ThreadState.
 */
package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

 object ApplyThreadElements : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element
    ): ThreadState {
        if (element is ThreadContextElement<*>) {
            val threadContextElement = element as ThreadContextElement<Any?>
            val oldValue = threadContextElement.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            // Both arrays share one slot per element, so the later restore can pair them; the
            // post-increment moves to the next slot.
            state.elements[state.index++] = threadContextElement
        }
        return state
    }
}
