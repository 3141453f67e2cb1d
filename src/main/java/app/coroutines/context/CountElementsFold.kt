package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Yields the single thread element itself, or the number of thread elements when there are more
object CountElementsFold : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            // After a single element was stored, counting resumes at 1. E.g. A, B, C gives 0, A,
            // 2, 3.
            val accumulator = if(state is Int) state else 1
            if (accumulator == 0) {
                element
            } else {
                accumulator + 1
            }
        } else {
            // Other elements leave the state unchanged.
            state
        }
    }
}
