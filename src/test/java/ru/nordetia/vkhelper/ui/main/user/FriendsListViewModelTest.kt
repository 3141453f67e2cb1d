/*
 * Checks FriendsListViewModel against the stub server: loading every friend, switching the sort
 * order, filtering with a UserFilter and deleting a selection. The shown list is compared with the
 * stub's friend array and with the recorded friends.get and execute.deleteFriends requests.
 */
package ru.nordetia.vkhelper.ui.main.user

import api.FriendsRepositoryImpl
import app.accounts.data.VkExecuteRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.core.model.filter.UserFilter
import ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListViewModel
import testing.awaitMain
import userlist.UserListViewModel.UserListAction

@RunWith(RobolectricTestRunner::class)
class FriendsListViewModelTest : StubServerTest() {
    private fun loaded(): FriendsListViewModel {
        val vm = FriendsListViewModel(app, FriendsRepositoryImpl(api), VkExecuteRepository(api))
        awaitMain { vm.items.value!!.isNotEmpty() && vm.progressVisible.value == false }
        return vm
    }

    private fun FriendsListViewModel.shown() = items.value!!.map { it.item }

    @Test
    fun loadAllAndSortAlphabetically() {
        val vm = loaded()
        val all = vm.shown()
        // The first order is the server's, unchanged.
        assertEquals(ids(me().getAsJsonArray("friends")), all.map { it.id })
        // Every friends.get must ask for 1000 at a time and include last_seen among the fields.
        assertTrue(calls("friends.get").all { it.field("count") == "1000" && "last_seen" in it.field("fields") })

        // changeOrder toggles: the first call sorts by each user's secret field, and the second
        // brings back the server order.
        vm.changeOrder()
        awaitMain { vm.shown() != all }
        assertEquals(all.map { it.secret }.sorted(), vm.shown().map { it.secret })
        vm.changeOrder()
        awaitMain { vm.shown() == all }
    }

    @Test
    fun filterWithUserFilter() {
        val vm = loaded()
        // Filtering on sex 2 must leave a list that is not empty yet smaller than all friends,
        // which shows the filter removed someone.
        vm.applyFilter(UserFilter(sex = 2))
        awaitMain { vm.shown().all { it.sex == 2 } && vm.progressVisible.value == false }
        val men = vm.shown()
        assertTrue(men.isNotEmpty() && men.size < ids(me().getAsJsonArray("friends")).size)
    }

    @Test
    fun deleteSelectedInBatchesOf25() {
        val vm = loaded()
        // The first 30 rows are selected. Deletion goes out as 25 and then 5, and both server and
        // list keep the rest in their original order.
        val before = ids(me().getAsJsonArray("friends"))
        (0 until 30).forEach { vm.toggleItem(it) }
        vm.deleteUsers(UserListAction.DELETE_USERS)
        awaitMain { vm.toastMessage.value != null }
        assertEquals(listOf(25, 5), calls("execute.deleteFriends").map { it.field("user_ids").split(",").size })
        assertEquals(before.drop(30), ids(me().getAsJsonArray("friends")))
        assertEquals(before.drop(30), vm.shown().map { it.id })
    }
}
