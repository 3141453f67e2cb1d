/*
 * Loads the moderated groups into groups once when the view model is made and again on a retry,
 * and turns a tap on a group into an OpenGroup action. loadGroups shows progress, asks VkService,
 * and publishes the paged list on success. On failure it throws a copy of the error.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.VkService
import api3.PagedItems
import app.community.model.CommunityInjectorHolder
import app.groups.viewmodel.GroupListAction
import app.ui.select.BaseViewModel
import events.Event
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch
import models.Group
import result.Result

/** The groups the user moderates (start of the groups tab); a tap on one opens its details. */
class ManagementGroupListViewModel(
    private val groupsRepos: VkService,
    private val analytics: CommunityInjectorHolder,
    application: Application
) : BaseViewModel(application) {
    /**
     * Filled only by a successful load; it stays unset until the first one.
     */
    val groups = MutableLiveData<PagedItems<Group>>()
    /**
     * Each action is wrapped in Event, so observers get it as an event and not as plain state.
     */
    val actions = MutableLiveData<Event<GroupListAction>>()

    init {
        loadGroups()
    }

    fun loadGroups() {
        // The coroutine name "loadGroups" is the same string invokeRetry checks for.
        viewModelScope.launch(CoroutineName("loadGroups") + scope) {
            progressVisible.value = true
            when (val result = groupsRepos.getModeratedGroups()) {
                is Result.Success -> groups.value = result.value
                is Result.Failure -> throw result.error.copy()
            }
            resetProgress()
        }
    }

    fun openGroup(groupId: Long) {
        actions.value = Event(GroupListAction.OpenGroup(groupId))
    }

    override fun invokeRetry(tag: String) {
        // Other tags are ignored.
        if (tag == "loadGroups") loadGroups()
    }

    override fun handleError(throwable: Throwable): Boolean = false
}
