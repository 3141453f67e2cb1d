package app.ui.select

import app.groups.SelectableItem

suspend fun <T : Any> BaseSelectViewModelNew<T>.selectAll() {
    // Builds a new list, sized in advance, with every item selected.
    items = items.mapTo(ArrayList(items.size)) { SelectableItem(it.item, true) }
    recountSelectedItems()
}
