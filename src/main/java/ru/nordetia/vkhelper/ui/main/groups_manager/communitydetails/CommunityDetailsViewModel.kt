/*
 * Loads one community by the id in saved state, caches a short summary of it and publishes the
 * full group to observers. The load starts in init, and a retry for the task named
 * "updateCommunityInfo" runs the same load again. The progress flag is set at the start and reset
 * on both the found and the not-found path. A failed request is rethrown as a copy inside the
 * coroutine, which runs with the inherited scope context.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch
import app.accounts.data.AccountRepository
import app.ui.select.BaseViewModel
import app.community.model.CommunityInjectorHolder
import app.community.model.CommunityViewInfo
import models.Group
import result.Result
import ru.nordetia.vkhelper.R

class CommunityDetailsViewModel(
    private val executeRepos: AccountRepository,
    private val cacheRepos: CommunityInjectorHolder,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseViewModel(application) {
    val communityLiveData = MutableLiveData<Group>()
    /**
     * Any Number is accepted and widened to Long, so an Int or a Long argument both work. A
     * missing key throws at construction.
     */
    private val groupId = (requireNotNull(savedStateHandle.get<Any>("group_id")) as Number).toLong()

    init {
        updateInfo()
    }

    override fun invokeRetry(func: String) {
        // This key must match the task name given to launch below, or retry does nothing.
        if (func == "updateCommunityInfo")
            updateInfo()
    }

    override fun handleError(throwable: Throwable): Boolean {
        // Returns false for every throwable.
        return false
    }

    fun updateInfo() {
        viewModelScope.launch(CoroutineName("updateCommunityInfo") + scope) {
            progressVisible.value = true
            when (val result = executeRepos.getGroupById(groupId)) {
                is Result.Success -> {
                    // An empty result means the group was not found. Nothing is cached or
                    // published, and the progress is still reset before the early return.
                    if (result.value.isEmpty()) {
                        showToast(R.string.err_group_not_found)
                        resetProgress()
                        return@launch
                    }
                    // Only the first group is used when several come back.
                    val group = result.value.first()
                    val info = CommunityViewInfo.CommunityInfo(
                        group.id,
                        group.name,
                        group.membersCount ?: 0
                    )
                    // The cache is written before the LiveData is set, so an observer reacting to
                    // the group finds the summary already stored.
                    cacheRepos.setCommunityInfo(info)
                    communityLiveData.value = group
                }
                is Result.Failure -> throw result.error.copy()
            }
            resetProgress()
        }
    }
}
