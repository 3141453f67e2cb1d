/*
 * Drives the other-functions view model against the stub server. It checks that clearing the black
 * list empties user 1's banned list, reads that list with one account.getBanned call of count 200,
 * and unbans owners 7 and 10 in that order.
 */
package ru.nordetia.vkhelper.ui.main.user

import data.remote.RemoteApiImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class OtherFunctionsViewModelTest : StubServerTest() {
    @Test
    fun clearTheBlacklist() {
        val vm = OtherFunctionsViewModel(app, RemoteApiImpl(api))
        vm.clearBlackList()
        awaitMain { vm.toastMessage.value != null }
        assertEquals(0, me().getAsJsonArray("banned").size())
        assertEquals(listOf("200"), calls("account.getBanned").map { it.field("count") })
        assertEquals(listOf("7", "10"), calls("account.unban").map { it.field("owner_id") })
    }
}
