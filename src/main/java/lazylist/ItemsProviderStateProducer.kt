/*
 * Writes each new distinct result of the snapshotFlow block into snapshotState, suspending until
 * the caller cancels.
 */
package lazylist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import z.h_2

suspend fun ItemsProviderStateProducer(
    state: h_2,
    snapshotState: MutableState<bd.f_2>
) {
    snapshotFlow {
        i8.a_2.a(state.d())
    }.collect { snapshotState.value = it }
}
