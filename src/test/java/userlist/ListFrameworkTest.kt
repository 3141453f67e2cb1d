/*
 * Checks range selection, select-all, bulk delete and the user filter on the friends list the stub
 * serves, which the stub pads with generated friends. Every step runs asynchronously, so each is
 * awaited on LiveData before the next.
 */
package userlist

import api.FriendsRepositoryImpl
import app.accounts.data.VkExecuteRepository
import app.ui.select.BaseSelectViewModel
import app.ui.select.SelectAllCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.core.model.filter.UserFilter
import ru.nordetia.vkhelper.ui.main.user.StubServerTest
import ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListViewModel
import testing.awaitMain

/** The list framework (selection, bulk delete, user filter) through the friends list as the program builds it. */
@RunWith(RobolectricTestRunner::class)
class ListFrameworkTest : StubServerTest() {
    /**
     * Builds the view model and waits until the first load has filled the list and hidden the
     * progress indicator.
     */
    private fun loaded() = FriendsListViewModel(app, FriendsRepositoryImpl(api), VkExecuteRepository(api)).also { vm ->
        awaitMain { vm.items.value!!.isNotEmpty() && vm.progressVisible.value == false }
    }

    private fun FriendsListViewModel.selectedIds() = items.value!!.filter { it.selected }.map { it.item.id }

    @Test
    fun rangeAndAllSelectionThenDeleteJustTheSelected() {
        val vm = loaded()
        val all = vm.items.value!!.map { it.item.id }
        // a long press arms the range at 7, a tap at 3 selects 3..7; a tap with nothing armed toggles one
        // each tap is its own event on the main thread
        vm.toggleItem(7)
        awaitMain { vm.selectedCount.value == 1 }
        vm.toggleRange(3)
        awaitMain { vm.selectedCount.value == 5 }
        vm.toggleRange(10)
        awaitMain { vm.selectedCount.value == 6 }
        // subList(3, 8) is positions 3 to 7, the five from the range, and position 10 is the lone
        // tap: six in all, in list order.
        assertEquals(all.subList(3, 8) + all[10], vm.selectedIds())

        // what SelectAllFragment.onSelectAllClicked launches
        @Suppress("UNCHECKED_CAST")
        val base = vm as BaseSelectViewModel<*> as BaseSelectViewModel<Any>
        @Suppress("UNCHECKED_CAST")
        vm.viewModelScope.launch(Dispatchers.Default, block = SelectAllCoroutine(base, null) as suspend CoroutineScope.() -> Unit)
        awaitMain { vm.selectedCount.value == all.size }
        vm.deselectAll()
        awaitMain { vm.selectedCount.value == 0 }

        vm.toggleItem(0)
        awaitMain { vm.selectedCount.value == 1 }
        vm.toggleRange(1)
        awaitMain { vm.selectedCount.value == 2 }
        // Positions 0 and 1 are selected, and deleting them must change the stub's friend list and
        // the view model's items in the same way.
        vm.deleteUsers(UserListViewModel.UserListAction.DELETE_USERS)
        awaitMain { vm.toastMessage.value != null }
        assertEquals(all.drop(2), ids(me().getAsJsonArray("friends")))
        assertEquals(all.drop(2), vm.items.value!!.map { it.item.id })
    }

    @Test
    fun userFilterKeepsOnlyMatchingUsers() {
        val vm = loaded()
        // friend 6 (Fedor) is deleted, friend 7 (Galina) banned in this run's data
        (stub.state().getAsJsonArray("users").first { it.asJsonObject["id"].asLong == 6L }).asJsonObject.addProperty("deactivated", "deleted")
        (stub.state().getAsJsonArray("users").first { it.asJsonObject["id"].asLong == 7L }).asJsonObject.addProperty("deactivated", "banned")
        // The deactivated fields only show after a reload, since the loaded items were built
        // before the stub's state was changed.
        vm.updateUserList()
        awaitMain { vm.items.value!!.any { it.item.isDeleted } && vm.progressVisible.value == false }

        vm.applyFilter(UserFilter(firstFlag = true, secondFlag = true))
        awaitMain { vm.items.value!!.size == 2 }
        assertEquals(listOf(6L, 7L), vm.items.value!!.map { it.item.id })
        vm.applyFilter(UserFilter(secondFlag = true, sex = 2))
        awaitMain { vm.items.value!!.isEmpty() }
        // The stub's generated friends alternate sex 1 and 2 (1 + i % 2), so the list holds users
        // of both sexes for these filters to split.
        vm.applyFilter(UserFilter(sex = 1))
        awaitMain { vm.items.value!!.isNotEmpty() && vm.items.value!!.all { it.item.sex == 1 } }
    }
}
