/*
 * Checks MessagesViewModel against the stub server's conversations: paged loading, marking chats
 * read, leaving chats with or without deleting them, and deleting chats. Actions work on rows
 * picked by select, which toggles the rows whose peer id is given. Results are checked in both the
 * recorded requests and the stub's conversation list, and done() marks the end of an action: a
 * toast with progress stopped.
 */
package ru.nordetia.vkhelper.ui.main.user

import app.state.AppState
import com.google.gson.JsonObject
import messages.MessagesRepositoryImpl
import models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.ui.main.user.messages.MessagesViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class MessagesViewModelTest : StubServerTest() {
    private fun loaded(): MessagesViewModel {
        // The view model reads the current user from AppState, and id 1 is also the user_id a chat
        // leave sends.
        AppState.currentUser = User().apply { id = 1 }
        val vm = MessagesViewModel(app, MessagesRepositoryImpl(api))
        awaitMain { vm.items.value!!.isNotEmpty() && vm.progressVisible.value == false }
        return vm
    }

    private fun MessagesViewModel.shown() = items.value!!.map { it.item.conversation.peer.id }

    /**
     * Row indexes come from the list as shown, so the selection follows the displayed order.
     */
    private fun MessagesViewModel.select(vararg peers: Long) =
        shown().forEachIndexed { i, peer -> if (peer in peers) toggleItem(i) }

    private fun conversations() = me().getAsJsonArray("conversations").map { it.asJsonObject }

    private fun conversation(peer: Long): JsonObject = conversations().single { it.getAsJsonObject("peer").get("id").asLong == peer }

    private fun MessagesViewModel.done() = toastMessage.value != null && progressVisible.value == false

    @Test
    fun pagesOf100AsTheListScrolls() {
        (1L..147L).forEach { n ->
            me().getAsJsonArray("conversations").add(JsonObject().apply {
                add("peer", JsonObject().apply { addProperty("id", 3_000_000L + n); addProperty("type", "user"); addProperty("local_id", n) })
                addProperty("unread_count", 0)
            })
        }
        // The 147 added user conversations have nothing unread and, with the stub's three, make
        // 150 in all.
        val vm = loaded()
        // The first page holds 100 rows.
        assertEquals(100, vm.shown().size)
        // Asking from the shown size loads the next page at offset 100, which brings the remaining
        // 50 and marks the list complete.
        vm.loadConversations(vm.shown().size)
        awaitMain { vm.shown().size == 150 }
        assertTrue(vm.allLoaded)
        // With allLoaded set, this call sends no request, so only two offsets are recorded.
        vm.loadConversations(150)
        assertEquals(listOf("0", "100"), calls("messages.getConversations").map { it.field("offset") })
        // Every page asks for 100 conversations with extended data.
        assertTrue(calls("messages.getConversations").all { it.field("count") == "100" && it.field("extended") == "1" })
    }

    @Test
    fun markSelectedRead() {
        val vm = loaded()
        vm.select(2L, 2000000001L, 2000000002L)
        vm.markChatsAsRead()
        awaitMain { vm.done() }
        // the chat with nothing unread is not sent
        assertEquals(listOf("2", "2000000001"), calls("messages.markAsRead").map { it.field("peer_id") })
        assertTrue(conversations().all { it.get("unread_count").asInt == 0 })
    }

    @Test
    fun leaveChats() {
        val vm = loaded()
        vm.select(2L, 2000000001L)
        vm.leaveChats(false)
        awaitMain { vm.done() }
        // a private chat is nothing to leave
        assertEquals(listOf("1/1"), calls("messages.removeChatUser").map { it.field("chat_id") + "/" + it.field("user_id") })
        // The stub marks the chat as left but keeps it, so three conversations remain.
        assertEquals("left", conversation(2000000001L).getAsJsonObject("chat_settings").get("state").asString)
        assertEquals(3, conversations().size)
    }

    @Test
    fun leaveAndDeleteChats() {
        val vm = loaded()
        vm.select(2000000002L)
        vm.leaveChats(true)
        awaitMain { vm.done() }
        // Leave-and-delete goes out as one execute call for the selected chat, which then
        // disappears from both server and list.
        assertEquals(listOf("2000000002"), calls("execute.leaveAndDeleteConversation").map { it.field("peer_id") })
        assertEquals(listOf(2L, 2000000001L), conversations().map { it.getAsJsonObject("peer").get("id").asLong })
        awaitMain { vm.shown() == listOf(2L, 2000000001L) }
    }

    @Test
    fun deleteSelectedChats() {
        val vm = loaded()
        vm.select(2L, 2000000001L)
        vm.deleteChats()
        awaitMain { vm.done() }
        // Only the unselected chat stays.
        assertEquals(listOf(2000000002L), conversations().map { it.getAsJsonObject("peer").get("id").asLong })
        awaitMain { vm.shown() == listOf(2000000002L) }
    }
}
