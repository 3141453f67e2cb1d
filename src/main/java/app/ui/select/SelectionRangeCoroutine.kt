/*
 * Sets the selection of every item from the stored anchor to the given index, inclusive, then
 * clears the anchor and replaces and recounts the items.
 */
package app.ui.select

import app.groups.SelectableItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun <T : Any> BaseSelectViewModelNew<T>.selectRange(index: Int) {
    // Anchor index 1 selects the range; any other value deselects it.
    val select = anchorIndex == 1
    val anchorValue = checkNotNull(this.anchorValue)
    anchorIndex = 0
    this.anchorValue = null
    var min = Math.min(anchorValue, index)
    val max = Math.max(anchorValue, index)
    val listCopy = ArrayList(items)
    while (min <= max) {
        listCopy[min] = SelectableItem(listCopy[min].item, select)
        min++
    }
    BaseSelectViewModelNew.replaceItems(this, listCopy)
    suspendCoroutineUninterceptedOrReturn<Unit> { BaseSelectViewModelNew.recountSelectedItems(this, it) }
}
