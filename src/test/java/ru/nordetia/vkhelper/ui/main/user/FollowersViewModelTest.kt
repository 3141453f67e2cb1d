/*
 * Checks FollowersViewModel against the stub server set up by StubServerTest: the follower count,
 * adding followers as friends, and banning followers picked by a UserFilter. Captchas are set up
 * by naming a method in the stub state's captcha object. The view model then exposes errorDialog,
 * and answerCaptchaAndRetry resumes the run, whose repeated requests show where it picked up.
 */
package ru.nordetia.vkhelper.ui.main.user

import app.accounts.data.VkExecuteRepository
import app.users.UsersRepositoryImpl
import com.google.gson.JsonArray
import data.remote.RemoteApiImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.core.model.filter.UserFilter
import ru.nordetia.vkhelper.ui.main.user.followers.FollowersViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class FollowersViewModelTest : StubServerTest() {
    private fun loaded(): FollowersViewModel {
        val vm = FollowersViewModel(app, UsersRepositoryImpl(api), VkExecuteRepository(api), RemoteApiImpl(api))
        // progressCount starts at 0, so waiting for a non-zero count with progress hidden keeps
        // each test from starting on a half-loaded list.
        awaitMain { vm.progressCount.value != 0 && vm.progressVisible.value == false }
        return vm
    }

    private fun toast(vm: FollowersViewModel) = vm.toastMessage.value?.content

    @Test
    fun countOfFollowers() {
        // The stub's user starts with 4 followers.
        assertEquals(4, loaded().progressCount.value)
    }

    @Test
    fun addAllToFriendsSkipsDeactivated() {
        val vm = loaded()
        vm.addAllToFriends()
        awaitMain { toast(vm) != null }
        assertEquals(app.getString(R.string.added_followers_to_friends), toast(vm))
        // 5 (deleted) and 8 (banned) are not sent
        assertEquals(listOf("9,10"), calls("execute.addToFriends").map { it.field("user_ids") })
        assertTrue(ids(me().getAsJsonArray("friends")).containsAll(listOf(9L, 10L)))
        // Once 9 and 10 are friends they no longer count as followers, so the count drops from 4
        // to 2.
        awaitMain { vm.progressCount.value == 2 }
    }

    @Test
    fun aRetriedAddToFriendsSendsTheFailedBatchAgain() {
        val vm = loaded()
        // Makes the stub demand a captcha for the batch request, so the first attempt fails and
        // errorDialog is set.
        stub.state().getAsJsonObject("captcha").addProperty("method", "execute.addToFriends")
        vm.addAllToFriends()
        awaitMain { vm.errorDialog.value != null }
        answerCaptchaAndRetry(vm)
        awaitMain { toast(vm) != null }
        // The retry sends the same batch of 9 and 10 again instead of skipping it.
        assertEquals(listOf("9,10", "9,10"), calls("execute.addToFriends").map { it.field("user_ids") })
        assertTrue(ids(me().getAsJsonArray("friends")).containsAll(listOf(9L, 10L)))
    }

    @Test
    fun addAllToFriendsSendsTheLastFollowerAndToleratesCode177() {
        // Replaces the follower list so that 8 comes last, to check that the last id is sent as
        // well.
        me().add("followers", JsonArray().apply { listOf(9, 5, 10, 8).forEach { add(it) } })
        val vm = loaded()
        vm.addAllToFriends()
        awaitMain { toast(vm) != null }
        assertEquals(app.getString(R.string.added_followers_to_friends), toast(vm))
        assertEquals(listOf("9,10,8"), calls("execute.addToFriends").map { it.field("user_ids") })
        // 8 is sent yet stays a follower, and the success toast still appears, so that answer does
        // not stop the run.
        assertEquals(listOf(5L, 8L), ids(me().getAsJsonArray("followers")))
    }

    @Test
    fun banFollowersMatchingTheFilterAfterTheCaptcha() {
        val vm = loaded()
        // deleted or banned profiles: 5 and 8
        // the captcha comes once 5 is banned: the retry goes on from 8
        val captcha = stub.state().getAsJsonObject("captcha").apply { addProperty("method", "none") }
        vm.deleteFollowersByFilter(UserFilter(firstFlag = true, secondFlag = true))
        awaitMain { calls("account.ban").size == 1 }
        captcha.addProperty("method", "account.ban")
        awaitMain { vm.errorDialog.value != null }
        // The stub's ban list already held 7 and 10. Only 5 was added before the captcha stopped
        // the run.
        assertEquals(listOf(7L, 10L, 5L), ids(me().getAsJsonArray("banned")))
        answerCaptchaAndRetry(vm)
        awaitMain { toast(vm) != null }
        assertEquals(app.getString(R.string.banned_filtered_followers), toast(vm))
        assertEquals(listOf(7L, 10L, 5L, 8L), ids(me().getAsJsonArray("banned")))
        // 8 is sent twice: once refused for the captcha, and once after the answer.
        assertEquals(listOf("5", "8", "8"), calls("account.ban").map { it.field("owner_id") })
        awaitMain { vm.progressCount.value == 2 }
    }
}
