/*
 * Checks GroupsViewModel, the user's own group list, against the stub server: the list, its
 * reversal by ChangeSortCoroutine, and leaving a selection of groups with a captcha in the middle.
 * memberOf reads from the stub which groups list user 1 as a member, so server state and the shown
 * list can be compared.
 */
package ru.nordetia.vkhelper.ui.main.user

import api2.GroupsRepositoryImpl
import androidx.lifecycle.viewModelScope
import app.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.CaptchaAnswer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.ui.main.user.groups.GroupsViewModel
import selection.ChangeSortCoroutine
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class GroupsViewModelTest : StubServerTest() {
    private fun loaded(): GroupsViewModel {
        val vm = GroupsViewModel(app, GroupsRepositoryImpl(api))
        awaitMain { vm.items.value!!.isNotEmpty() && vm.progressVisible.value == false }
        return vm
    }

    private fun GroupsViewModel.shown() = items.value!!.map { it.item.id }

    /**
     * Group ids come back in the stub's order.
     */
    private fun memberOf(): List<Long> = stub.state().getAsJsonArray("groups")
        .map { it.asJsonObject }.filter { g -> g.getAsJsonArray("members").any { it.asLong == 1L } }.map { it.get("id").asLong }

    @Test
    fun listAndChangeSort() {
        val vm = loaded()
        assertEquals(listOf(11L, 12L, 13L, 14L), vm.shown())
        assertEquals(memberOf(), vm.shown())
        // as the changeSort menu item launches it
        @Suppress("UNCHECKED_CAST")
        vm.viewModelScope.launch(Dispatchers.Default, block = ChangeSortCoroutine(vm, null) as suspend CoroutineScope.() -> Unit)
        // The coroutine above is cast to launch's block type and run on the view model's scope off
        // the main thread, and it reverses the list.
        awaitMain { vm.shown() == listOf(14L, 13L, 12L, 11L) }
    }

    @Test
    fun leaveSelectedSkipsAdminGroupsAndAFailedLeaveResumesAfterTheGroupsLeft() {
        val vm = loaded()
        // 11 is managed by the user
        listOf(0, 2, 3).forEach { vm.toggleItem(it) }
        // The rows toggled above, 0, 2 and 3, are groups 11, 13 and 14.
        vm.unsubscribeGroups()
        // once 13 is left, leaving 14 needs a captcha: the retry goes on from 14
        awaitMain { calls("groups.leave").size == 1 }
        stub.state().getAsJsonObject("captcha").addProperty("method", "groups.leave")
        awaitMain { vm.errorDialog.value != null }
        // Puts the captcha answer where the retry reads it, keyed by the captcha id from the error
        // dialog.
        AppState.pendingAnswer = CaptchaAnswer(vm.errorDialog.value!!.captchaId, "k7q2")
        vm.retry()
        awaitMain { vm.toastMessage.value != null && vm.progressVisible.value == false }
        // 11 is never sent. 14 goes out twice, refused and then retried, while 13 is not sent
        // again.
        assertEquals(listOf("13", "14", "14"), calls("groups.leave").map { it.field("group_id") })
        assertEquals(listOf(11L, 12L), memberOf())
        awaitMain { vm.shown() == listOf(11L, 12L) }
    }
}
