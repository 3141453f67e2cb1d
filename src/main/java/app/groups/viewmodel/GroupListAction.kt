package app.groups.viewmodel

/** One-shot UI action of the managed-groups list, delivered in an Event. */
sealed class GroupListAction {
    class OpenGroup(@JvmField val groupId: Long) : GroupListAction()
}
