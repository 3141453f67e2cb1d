/*
 * Fold step that keeps the first thread context element it meets and ignores all later ones,
 * yielding null if there are none.
 */
package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

 object FindFirstThreadElement : (ThreadContextElement<Any?>?, CoroutineContext.Element) -> ThreadContextElement<Any?>? {
    override fun invoke(accumulator: ThreadContextElement<Any?>?, element: CoroutineContext.Element): ThreadContextElement<Any?>? {
        return accumulator ?: (element as? ThreadContextElement<Any?>)
    }
}
