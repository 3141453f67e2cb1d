/*
 * Builds the profile view model from repositories that share one stub-backed API client, then
 * waits for the profile to load. It checks the shown name, the friends and posts counters and the
 * global current user. It also checks for exactly one wall.get call asking for a single post and
 * one stats.trackVisitor call.
 */
package ru.nordetia.vkhelper.ui.main.user

import app.community.impl.CommunityInjectorHolderImpl
import app.config.AppConfig
import app.data.remote.WallRepositoryImpl
import app.init.AppSetup
import app.state.AppState
import app.stats.StatsRepositoryImpl
import app.users.UsersRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.ApiService
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest : StubServerTest() {
    @Test
    fun profileShowsNameCountersAndPostsAndTracksTheVisit() {
        val vm = ProfileViewModel(app, UsersRepositoryImpl(api), WallRepositoryImpl(api), StatsRepositoryImpl(api),
            AppConfig(ApiService.create()), AppSetup(app, CommunityInjectorHolderImpl()))
        // The profile data and the end of progress are awaited together, and the asserts below
        // read only after both hold.
        awaitMain { vm._profileData.value != null && vm.progressVisible.value == false }
        val user = vm._profileData.value!!
        assertEquals("Ann Ivanova", "${user.firstName} ${user.lastName}")
        // The friends counter is compared with the stub's own friends array, so adding friends to
        // the stub does not break the check.
        assertEquals(me().getAsJsonArray("friends").size(), user.counters!!.friends)
        assertEquals(5, user.counters!!.posts)
        assertEquals(user, AppState.currentUser)
        assertEquals(listOf("1"), calls("wall.get").map { it.field("count") })
        assertEquals(1, calls("stats.trackVisitor").size)
    }
}
