/*
 * Builds the groups tab's view models directly, with repositories over a real API client pointed
 * at StubVkServer. It then checks both their LiveData output and the requests and state the stub
 * recorded. setUp starts the stub, publishes its URL through a system property before the lazy api
 * is first read, and seeds AppState with a token and a user with id 1. tearDown undoes all three
 * and stops the stub, and member deletions are checked against the stub's JSON state.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import api2.GroupsRepositoryImpl
import app.accounts.data.VkExecuteRepository
import app.api.ApiClientFactory
import app.community.impl.CommunityInjectorHolderImpl
import app.groups.viewmodel.GroupListAction
import app.state.AppState
import com.google.gson.JsonPrimitive
import di.NetworkModule
import models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsViewModel
import ru.nordetia.vkhelper.ui.main.groups_manager.members.GroupMemberListViewModel
import testing.awaitMain
import userlist.UserListViewModel.UserListAction
import vkstub.StubVkServer

/** The groups tab's view models, built as SingletonComponent builds them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class GroupsManagerTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own stub and
     * fresh server state.
     */
    private val stub = StubVkServer()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The client is lazy so it is created after setUp has set the base URL property; if it were
     * built at construction it would not see the stub's address.
     */
    private val api by lazy { ApiClientFactory.createVkApi(NetworkModule()) }

    @Before
    fun setUp() {
        // start(0) has the stub pick a free port and returns the URL that the factory reads from
        // this property.
        System.setProperty(ApiClientFactory.BASE_URL_SETTING, stub.start(0))
        AppState.accessToken = "stub-token-ann"
        AppState.currentUser = User().apply { id = 1 }
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClientFactory.BASE_URL_SETTING)
        AppState.accessToken = null
        AppState.currentUser = null
        stub.stop()
    }

    /**
     * Builds the member list for one group, passing the id through SavedStateHandle under
     * "group_id", the key the view model reads its argument from.
     */
    private fun members(groupId: Long) = GroupMemberListViewModel(
        GroupsRepositoryImpl(api), VkExecuteRepository(api), SavedStateHandle(mapOf("group_id" to groupId)), app)

    /**
     * Returns the stub's own JsonArray, so adding to it changes what the server answers, and
     * reading it after a call shows what the server kept.
     */
    private fun groupMembers(groupId: Long) = stub.state().getAsJsonArray("groups")
        .map { it.asJsonObject }.single { it.get("id").asLong == groupId }.getAsJsonArray("members")

    @Test
    fun managedGroupsListAndOpenGroup() {
        val vm = ManagementGroupListViewModel(GroupsRepositoryImpl(api), CommunityInjectorHolderImpl(), app)
        awaitMain { vm.groups.value != null }
        assertEquals(listOf(11L, 12L), vm.groups.value!!.items.map { it.id })
        // The managed list must come from a groups.get call with filter=moder; single also asserts
        // that the list was fetched exactly once.
        assertTrue(stub.calls().single { it.startsWith("groups.get ") }.contains("filter=moder"))
        vm.openGroup(12)
        // The action is a one-shot event: getContentIfNotHandled hands out the OpenGroup carrying
        // id 12 once.
        assertEquals(12L, (vm.actions.value!!.getContentIfNotHandled() as GroupListAction.OpenGroup).groupId)
    }

    @Test
    fun communityDetails() {
        val vm = CommunityDetailsViewModel(VkExecuteRepository(api), CommunityInjectorHolderImpl(),
            SavedStateHandle(mapOf("group_id" to 11)), app)
        awaitMain { vm.communityLiveData.value != null && vm.progressVisible.value == false }
        val group = vm.communityLiveData.value!!
        assertEquals("Cycling Moscow", group.name)
        assertEquals("Next ride: Saturday", group.status)
        assertTrue(stub.calls().any { it.startsWith("execute.getGroupById") && it.contains("group_id=11") })
    }

    @Test
    fun membersWithoutManagersAndUserDeletedInBatchesOf25() {
        // 40 more members, so the selection below goes out in batches of 25 and 17
        (1000L until 1040L).forEach { groupMembers(11).add(JsonPrimitive(it)) }
        val vm = members(11)
        awaitMain { vm.items.value!!.isNotEmpty() }
        val ids = vm.items.value!!.map { it.item.id }
        // Group 11 in the stub also lists ids 1 and 2, and neither is shown: the list leaves them
        // out and says so with the managers_excluded toast checked next.
        assertEquals(listOf(3L, 4L, 6L, 7L, 9L) + (1000L until 1040L), ids)
        assertEquals(app.getString(R.string.managers_excluded_from_member_list), vm.toastMessage.value!!.content)

        // Everything except 3 is selected: 4, 6, 7, 9 and the 40 added ids, 44 in all. The deletes
        // therefore go out as 25 and then 19, leaving only 3 in the list.
        vm.items.value!!.filter { it.item.id != 3L }.forEach { it.selected = true }
        vm.deleteUsers(UserListAction.DELETE_USERS)
        awaitMain { vm.items.value!!.size == 1 }
        assertEquals(listOf(25, 19), stub.calls().filter { it.startsWith("execute.deleteGroupMembers") }
            .map { it.substringAfter("user_ids=").substringBefore("&").split(",").size })
        // The server keeps 1 and 2, which were never shown, and 3, which was not selected.
        assertEquals(listOf(1L, 2L, 3L), groupMembers(11).map { it.asLong })
        assertEquals(app.getString(R.string.selected_members_deleted), vm.toastMessage.value!!.content)
    }

    @Test
    fun deleteWithoutRightsShowsItsToast() {
        // Ann is no manager of group 13: the server refuses with error 15 "no access", which the
        // screen reports with its own toast instead of an error
        val vm = members(13)
        val toasts = mutableListOf<String>()
        // Observes from the start and collects every message, since a later toast can replace this
        // one in the LiveData before the assertion runs.
        vm.toastMessage.observeForever { it?.let { event -> toasts += event.content } }
        awaitMain { vm.items.value!!.isNotEmpty() }
        vm.items.value!!.forEach { it.selected = true }
        vm.deleteUsers(UserListAction.DELETE_USERS)
        // Waits for both the delete request and the end of progress, because a refused batch
        // leaves no change in the list to wait on.
        awaitMain { stub.calls().any { it.startsWith("execute.deleteGroupMembers") } && vm.progressVisible.value == false }
        assertTrue(app.getString(R.string.cannot_delete_group_member) in toasts)
        assertNull(vm.errorMessage.value)
        // The refused delete leaves group 13's members as they were.
        assertEquals(listOf(1L, 2L, 4L, 9L), groupMembers(13).map { it.asLong })
    }
}
