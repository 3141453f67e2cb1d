/*
 * Loads a user's followers page by page into memory, then can send them friend requests in batches
 * or ban those matching a filter one at a time. Each job runs as a coroutine in viewModelScope and
 * keeps its place in inherited progress fields: progressStringRes holds the total and
 * progressTitle the current index. When both are already set, a job resumes from them instead of
 * starting over, which lets invokeRetry continue after an error. A finished job calls
 * resetProgress and reloads the list.
 */
package ru.nordetia.vkhelper.ui.main.user.followers

import app.accounts.data.AccountRepository
import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api3.ApiException
import app.ui.select.BaseViewModel
import ru.nordetia.vkhelper.core.model.filter.UserFilter
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.User
import data.remote.RemoteApi
import app.users.UsersRepository
import result.Result
import app.groups.SelectableItem

/**
 * Friend requests go through executeRepos, bans through accountRepos, and usersRepos supplies the
 * pages.
 */
class FollowersViewModel(
    application: Application,
    private val usersRepos: UsersRepository,
    private val executeRepos: AccountRepository,
    private val accountRepos: RemoteApi
) : BaseViewModel(application) {

    /**
     * Set only by a fresh run of deleteFollowersByFilter; the retry path reads it back.
     */
    private lateinit var filter: UserFilter
    /**
     * Holds the follower count reported by the first page, not the number of pages.
     */
    val progressCount = MutableLiveData(0)
    /**
     * Filled by updateFollowersList and indexed directly by addAllToFriends.
     */
    private val users = arrayListOf<User>()
    /**
     * Kept between runs so a resumed ban job walks the same list, and emptied when that job
     * completes.
     */
    private var filteredUsers = listOf<User>()

    /**
     * The list starts loading as soon as the view model is created.
     */
    init {
        updateFollowersList()
    }

    private fun setCurrentIndex(index: Int) {
        progressTitle.value = index
    }

    private fun setLoading(isLoading: Boolean) {
        progressVisible.value = isLoading
    }

    private fun setStatusMessage(@StringRes messageRes: Int) {
        progressMessage.value = messageRes
    }

    private fun setTotalCount(count: Int) {
        progressStringRes = count
    }

    /**
     * The keys match the coroutine names and retryAction values; a retried ban job reuses the
     * stored filter.
     */
    override fun invokeRetry(func: String) {
        when (func) {
            "deleteFollowers" -> deleteFollowersByFilter(filter)
            "addToFriends" -> addAllToFriends()
            "updateFollowersList" -> updateFollowersList()
        }
    }

    /**
     * Always points retry at a reload. Only API error 29 is handled here, with the daily-limit
     * message; returning false leaves other errors to the caller.
     */
    override fun handleError(throwable: Throwable): Boolean {
        retryAction = "updateFollowersList"
        if (throwable is ApiException && throwable.code == 29) {
            defaultErrorRes = android.R.string.ok
            viewModelScope.launch {
                resetProgress()
                showError(ru.nordetia.vkhelper.R.string.reach_limits_try_tomorrow)
            }
            return true
        }
        return false
    }

    fun addAllToFriends() {
        triggerRefresh()
        viewModelScope.launch(CoroutineName("addToFriends") + scope) {
            setLoading(true)
            setStatusMessage(ru.nordetia.vkhelper.R.string.adding_followers_to_friends)
            // Non-null values mean an earlier run stopped partway, so the loop continues from the
            // saved index.
            var totalValue = progressStringRes
            var currentValue = progressTitle.value

            if (totalValue == null || currentValue == null) {
                totalValue = users.size
                currentValue = 0
                setTotalCount(totalValue)
                setCurrentIndex(currentValue)
            }

            // Ids collect here until a batch of 25 is sent.
            val allIds = ArrayList<Long>(25)
            val lastIndex = totalValue - 1
            var batchStart: Int = currentValue

            for (i in currentValue..lastIndex) {
                setCurrentIndex(i + 1)
                // Deactivated users are skipped, except at the last index, which is always added
                // so the final partial batch is sent. With 60 active users, requests go out at i =
                // 24, 49 and 59 with 25, 25 and 10 ids.
                if (!users[i].hasDeactivation || i == lastIndex) {
                    allIds.add(users[i].userId)
                    if (allIds.size == 25 || i == lastIndex) {
                        val response = executeRepos.addFriends(allIds)
                        if (response is Result.Failure) {
                            when (response.error.code) {
                                // Error 1 ends the job early with a reload and a friends-limit
                                // toast.
                                1 -> {
                                    resetProgress()
                                    updateFollowersList()
                                    showToast(ru.nordetia.vkhelper.R.string.friends_limit_10k)
                                    return@launch
                                }
                                // These codes leave the batch counted as done.
                                175, 177 -> {
                                    // ignore
                                }
                                else -> {
                                    // Rolls the index back to the batch's first user so a retry
                                    // resends the whole batch.
                                    setCurrentIndex(batchStart)
                                    throw response.error.copy()
                                }
                            }
                        }
                        // Starts the next batch and spaces requests 500 ms apart.
                        allIds.clear()
                        batchStart = i + 1
                        delay(500)
                    }
                }
            }

            resetProgress()
            updateFollowersList()
            showToast(ru.nordetia.vkhelper.R.string.added_followers_to_friends)
        }
    }

    fun deleteFollowersByFilter(filter: UserFilter) {
        triggerRefresh()
        viewModelScope.launch(CoroutineName("deleteFollowers") + scope) {
            setLoading(true)
            setStatusMessage(ru.nordetia.vkhelper.R.string.banFollowers)

            // A saved index resumes the job; otherwise it starts at zero.
            var processed = progressTitle.value ?: 0

            // Only a fresh run builds the list; a resumed run keeps the earlier filteredUsers so
            // saved indexes still match.
            if (progressStringRes == null) {
                this@FollowersViewModel.filter = filter
                val filtered = this@FollowersViewModel.filter.applyTo(
                    users.map { SelectableItem(item = it) }
                )
                // Users named "DELETED" or with an empty last name are dropped before banning.
                filteredUsers = filtered.map { it.item }.filter { it.firstName != "DELETED" && it.lastName.isNotEmpty() }
                setTotalCount(filteredUsers.size)
                setCurrentIndex(processed)
            }

            val total = filteredUsers.size
            // processed advances only on success or a skippable error, so a flood-control pause
            // retries the same follower.
            while (processed < total) {
                when (val response = accountRepos.ban(filteredUsers[processed].userId)) {
                    is Result.Success -> {
                        setCurrentIndex(processed + 1)
                        processed++
                    }
                    is Result.Failure -> when (response.error.code) {
                        9 -> {
                            // Retry the same follower after the flood control pause
                            showToast(ru.nordetia.vkhelper.R.string.wait_flood_control)
                            delay(30_000)
                        }
                        // Error 15 skips the follower without advancing the shown index.
                        15 -> {
                            processed++
                        }
                        100 -> {
                            // Error 100 is skipped only for this message; any other text is
                            // rethrown.
                            if (response.error.message?.contains("owner_id is incorrect") == true) {
                                processed++
                            } else {
                                throw response.error.copy()
                            }
                        }
                        else -> throw response.error.copy()
                    }
                }
                // Every attempt, failures included, is followed by a 1.8 s pause.
                delay(1800)
            }

            filteredUsers = listOf()
            resetProgress()
            updateFollowersList()
            showToast(ru.nordetia.vkhelper.R.string.banned_filtered_followers)
        }
    }

    /**
     * Fetches the first page with a null offset to learn the count, then the rest at offsets
     * stepping by 1000.
     */
    fun updateFollowersList() {
        viewModelScope.launch(CoroutineName("updateFollowersList") + scope) {
            setLoading(true)
            setStatusMessage(ru.nordetia.vkhelper.R.string.getting_list)

            var totalCount = progressStringRes
            var fetched = progressTitle.value
            var offset: Int? = null

            // A fresh load clears users first so an earlier load's pages are not duplicated.
            if (totalCount == null || fetched == null) {
                users.clear()
                when (val response = usersRepos.getPage(null)) {
                    is Result.Success -> {
                        progressCount.value = response.value.count
                        // Converts the count to pages: 2500 gives 1 + 2 = 3, the first already
                        // loaded.
                        totalCount = 1 + response.value.count / 1000
                        fetched = 1
                        offset = 1000
                        users.addAll(response.value.items)
                        setTotalCount(totalCount)
                        setCurrentIndex(fetched)
                        delay(500)
                    }
                    is Result.Failure -> throw response.error.copy()
                }
            }

            // Continuing the 2500 example, the loop requests offsets 1000 and 2000, then stops
            // when fetched reaches 3.
            if (totalCount >= 2) {
                while (fetched < totalCount) {
                    when (val response = usersRepos.getPage(offset)) {
                        is Result.Success -> users.addAll(response.value.items)
                        is Result.Failure -> throw response.error.copy()
                    }
                    // Computed from the page number before it is incremented, so it is the offset
                    // for the next request.
                    offset = (fetched + 1) * 1000
                    setCurrentIndex(fetched)
                    fetched++
                    delay(500)
                }
            }

            resetProgress()
        }
    }
}
