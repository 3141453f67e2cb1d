/*
 * Loads a user's profile for display and records a visit as soon as the view model is built.
 * updateProfile fetches the user with counters and a small photo, hands it to profileStore, fills
 * in the post count, publishes the user, then fetches the ad settings separately. Those settings
 * land in _uiState, and emitUiState turns them into one ProfileEvent. handleError names
 * updateProfile as the retry action, and invokeRetry maps that name back to the call.
 */
package ru.nordetia.vkhelper.ui.main.user.profile

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.select.BaseViewModel
import app.config.AppConfig
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import models.User
import ui.profile.ProfileEvent
import ui.profile.ProfileSettings
import result.Result
import app.init.AppSetup
import app.stats.StatsRepository
import app.users.UsersRepository
import app.data.remote.PostApi

class ProfileViewModel(
    application: Application,
    val usersRepos: UsersRepository,
    val wallRepos: PostApi,
    val statsRepos: StatsRepository,
    val appConfig: AppConfig,
    val profileStore: AppSetup
) : BaseViewModel(application) {

    var _profileData = MutableLiveData<User?>(null)
    /**
     * An extra buffer of 1 lets tryEmit succeed without suspending while one event waits for a
     * slow collector; with no collector the event is dropped.
     */
    val _events = MutableSharedFlow<ProfileEvent>(extraBufferCapacity = 1)
    val _uiState = ProfileSettings()

    init {
        // Both calls start at construction, so the profile loads without any call from the screen.
        updateProfile()
        trackVisitor()
    }

    override fun invokeRetry(func: String) {
        when (func) {
            ::updateProfile.name -> updateProfile()
        }
    }

    override fun handleError(throwable: Throwable): Boolean {
        retryAction = ::updateProfile.name
        return false
    }

    // Emits an event only once both settings are known
    fun emitUiState() {
        val adsEnabled = _uiState.adsEnabled ?: return
        val adLabel = _uiState.label ?: return
        if (adsEnabled) {
            _events.tryEmit(ProfileEvent.ShowMessage(adLabel))
        } else {
            _events.tryEmit(ProfileEvent.Idle.INSTANCE)
        }
    }

    fun trackVisitor() {
        viewModelScope.launch(CoroutineName("trackVisitor") + scope) {
            runCatching {
                statsRepos.trackVisit()
            }.onFailure {
                Log.e(tag, "trackVisitor: error", it)
            }
        }
    }

    fun updateProfile() {
        viewModelScope.launch(CoroutineName("updateProfile") + scope) {
            progressVisible.postValue(true)
            val result = usersRepos.getUsers(null, listOf("counters", "photo_50"))
            if (result is Result.Success) {
                // Only the first returned user is used; an empty list would throw here.
                val user = result.value[0]
                profileStore.applyUser(user)
                val postsResult = wallRepos.searchPosts(user.id, null, false, 1, null)
                // The search asks for one post only to read the total count. A failed search shows
                // 0 posts, and nothing is set when the user has no counters.
                user.counters?.posts = if (postsResult is Result.Success) postsResult.value.count else 0
                _profileData.postValue(user)
                // This runs apart from the current coroutine, so the loader is hidden without
                // waiting for the ad settings.
                viewModelScope.launch(CoroutineName("fetch_app_config") + scope) {
                    _uiState.adsEnabled = appConfig.fetchAdsEnabled()
                    _uiState.label = appConfig.fetchAdLabel()
                    emitUiState()
                }
                progressVisible.postValue(false)
            } else if (result is Result.Failure) {
                // The loader stays visible on this path, and the copied error propagates out of
                // the coroutine.
                throw result.error.copy()
            }
        }
    }
}
