/*
 * Clears a black list: clearBlackList loads every id through the companion loader, then calls
 * getTotal on each id in turn with a half-second pause, publishing the count done in
 * progressTitle. The id array, progressStringRes as the total and progressTitle as the position
 * persist between runs, so invokeRetry with "clearBlackList" resumes at the failed id instead of
 * reloading.
 */
package ru.nordetia.vkhelper.ui.main.user.additional_functionality

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.select.BaseViewModel
import data.remote.RemoteApi
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.Result
import ru.nordetia.vkhelper.R

class OtherFunctionsViewModel(
	app : Application,
	private val accountRepos : RemoteApi
) : BaseViewModel(app) {
	
	companion object {
		// Loads the whole black list page by page, 200 ids per request
		suspend fun loadBlackListIds(viewModel : OtherFunctionsViewModel) : Array<Long> {
			val ids = ArrayList<Long>()
			var itemsCount = 0
			val count = 200
			var offset = 0
			while (true) {
				val result = viewModel.accountRepos.getItems(
					count,
					offset
				)
				if (result is Result.Success) {
					itemsCount = result.value.items.size
					ids.addAll(result.value.items)
					offset += count
				} else if (result is Result.Failure) {
					throw result.error.copy()
				}
				delay(500)
				// A short page ends the loop: 450 ids give pages of 200, 200 and 50, while exactly
				// 400 needs a fourth, empty request.
				if (itemsCount != count)
					break
			}
			return ids.toTypedArray()
		}
	}
	
	override fun invokeRetry(func : String) {
		if (func == "clearBlackList")
			clearBlackList()
	}
	
	override fun handleError(throwable : Throwable) = false
	
	private var blackListIds : Array<Long>? = null
	
	fun clearBlackList() {
		triggerRefresh()
		viewModelScope.launch(CoroutineName("clearBlackList") + exceptionHandler) {
			progressVisible.value = true
			progressMessage.value = R.string.clearing_blacklist
			var max = progressStringRes
			var current = progressTitle.value
			var ids = blackListIds
			// Continues from the saved progress when everything is already known
			if (ids == null || max == null || current == null) {
				ids = loadBlackListIds(this@OtherFunctionsViewModel)
				blackListIds = ids
				max = ids.size
				progressStringRes = max
				current = 0
				progressTitle.value = current
			}
			for (i in current until max) {
				val result = accountRepos.getTotal(ids[i])
				if (result is Result.Success) {
					// Only success advances the saved position, so after a thrown error
					// progressTitle still points at the failed id and a retry starts there.
					progressTitle.value = i + 1
				} else if (result is Result.Failure) {
					// Errors with code 15 are skipped
					if (result.error.code != 15)
						throw result.error.copy()
				}
				delay(500)
			}
			resetProgress()
			showToast(R.string.blacklistHasBeenCleared)
		}
	}
}
