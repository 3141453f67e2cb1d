/*
 * Checks the two friend-request actions of FriendsViewModel against the stub server: marking
 * incoming requests viewed, and paging through and deleting all outgoing ones. Each test starts
 * the action on a fresh view model and waits for its toast.
 */
package ru.nordetia.vkhelper.ui.main.user

import api.FriendsRepositoryImpl
import app.accounts.data.VkExecuteRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.ui.main.user.friends.FriendsViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class FriendsViewModelTest : StubServerTest() {
    private fun viewModel() = FriendsViewModel(app, FriendsRepositoryImpl(api), VkExecuteRepository(api))

    @Test
    fun markIncomingRequestsViewed() {
        val vm = viewModel()
        vm.checkIncomingRequests()
        awaitMain { vm.toastMessage.value != null && vm.progressVisible.value == false }
        // Viewing sets the flag but keeps the incoming requests 5 and 8.
        assertTrue(me().get("requests_in_viewed").asBoolean)
        assertEquals(listOf(5L, 8L), ids(me().getAsJsonArray("requests_in")))
    }

    @Test
    fun deleteAllOutgoingRequestsInPagesOf1000AndBatchesOf25() {
        // 1030 outgoing requests: two pages, 42 batches
        (1001L..2028L).forEach { me().getAsJsonArray("requests_out").add(it) }
        val vm = viewModel()
        vm.deleteOutgoingRequests()
        awaitMain { vm.toastMessage.value != null }
        assertEquals(0, me().getAsJsonArray("requests_out").size())
        // 1030 requests are read in pages of 1000, at offsets 0 and 1000.
        assertEquals(listOf("0", "1000"), calls("friends.getRequests").map { it.field("offset") })
        assertTrue(calls("friends.getRequests").all { it.field("out") == "1" && it.field("count") == "1000" })
        val batches = calls("execute.deleteFriends").map { it.field("user_ids").split(",").size }
        // 1030 ids split into 41 batches of 25 and a last batch of 5.
        assertEquals(List(41) { 25 } + 5, batches)
        // The progress title is cleared once the run ends.
        assertEquals(null, vm.progressTitle.value)
    }
}
