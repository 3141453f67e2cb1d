/*
 * Replaces the items with selected copies, then suspends while recountSelectedItems runs with the
 * continuation.
 */
package app.ui.select

import app.groups.SelectableItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun <T : Any> BaseSelectViewModelNew<T>.selectAll() {
    BaseSelectViewModelNew.replaceItems(this, items.mapTo(ArrayList(items.size)) { SelectableItem(it.item, true) })
    suspendCoroutineUninterceptedOrReturn<Unit> { BaseSelectViewModelNew.recountSelectedItems(this, it) }
}
