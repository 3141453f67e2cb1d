package app.groups

/** One entry of a selectable list: the item and whether it is selected. */
data class SelectableItem<T>(@JvmField var item: T, @JvmField var selected: Boolean = false) {

    fun getChecked(): Boolean = selected
}
