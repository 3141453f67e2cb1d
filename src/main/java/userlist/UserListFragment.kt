/*
 * Shows a selectable list of users and connects its options menu to the view model. onViewCreated
 * observes the view model's items, selectedCount, rangeChanges and selectionChanges for the view's
 * lifetime, through observer classes that are given this fragment. Menu taps go to the view model
 * (sort), to SelectAllFragment (select all, delete confirmation) or to FilterDialog. The dialog's
 * answer comes back through onActivityResult under REQUEST_FILTER. binding is set in onCreateView,
 * and both adapter and binding are cleared in onDestroyView, so both can be null outside the
 * view's lifetime.
 */
package userlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentListBinding
import app.filter.FilterDialog
import presentation.SelectAllFragment
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.core.model.filter.UserFilter

/**
 * A list of users to select from (tap, long-press range, select all), filter, sort alphabetically
 * and delete (action 1). Subclasses give the view model, the title and the confirmation text.
 */
abstract class UserListFragment<VM : UserListViewModel> : SelectAllFragment<VM>() {

    /**
     * Cleared in onDestroyView so the fragment keeps no reference into a destroyed view; callers
     * must expect null.
     */
    @JvmField
    var adapter: UserAdapter? = null

    /**
     * Set in onCreateView and nulled in onDestroyView; null before the view exists and after it is
     * gone.
     */
    @JvmField
    var binding: FragmentListBinding? = null

    /**
     * Sent to FilterDialog as its "is_friends_list" argument.
     */
    abstract fun isFriendsList(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call Android never calls onCreateOptionsMenu or onOptionsItemSelected on
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentListBinding.inflate(inflater, container, false)
        this.binding = binding
        // The RecyclerView lays out nothing until it has a layout manager; this one gives a
        // vertical list.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // viewLifecycleOwner rather than the fragment, so the observers stop with the view and are
        // not added a second time when the view is recreated.
        viewModel.items.observe(viewLifecycleOwner, ListLoadObserver(this, 0))
        viewModel.selectedCount.observe(viewLifecycleOwner, ListObserver(this, 0))
        viewModel.rangeChanges.observe(viewLifecycleOwner, RangeObserver(this, 0))
        viewModel.selectionChanges.observe(viewLifecycleOwner, UpdateObserver(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflated before super and updateMenuState, which then sets the visibility of the items
        // just added from the current list and selection.
        inflater.inflate(R.menu.menu_user_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
        updateMenuState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.selectAll -> onSelectAllClicked()
            R.id.sort -> viewModel.changeOrder()
            R.id.delete -> showActionConfirmation(ACTION_DELETE)
            // This fragment becomes the dialog's target with REQUEST_FILTER, so the chosen filter
            // arrives in onActivityResult below.
            R.id.filter -> FilterDialog().also {
                it.arguments = bundleOf("is_friends_list" to isFriendsList())
                it.setTargetFragment(this, REQUEST_FILTER)
            }.show(parentFragmentManager, FilterDialog::class.java.simpleName)
            else -> return super.onOptionsItemSelected(item)
        }
        // Each handled item reports the tap as consumed; other items go to the base class through
        // the else branch.
        return true
    }

    @Deprecated("The filter dialog answers through the target fragment")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            // A missing intent or extra returns early, so applyFilter is not called and the
            // current filter stays.
            val filter = data?.getParcelableExtra<UserFilter>("ru.nordetia.vkhelper.user_filter") ?: return
            viewModel.applyFilter(filter)
        }
    }

    override fun performAction(action: Int) {
        // Only ACTION_DELETE is acted on; any other action code does nothing.
        if (action == ACTION_DELETE) viewModel.deleteUsers(UserListViewModel.UserListAction.DELETE_USERS)
    }

    /** Filter, select all and delete are offered while there are users, delete only with some selected. */
    fun updateMenuState() {
        // A list not loaded yet counts as empty: items null gives 0, which shows the empty text
        // and hides filter and select all.
        val count = viewModel.items.value?.size ?: 0
        setEmptyListTextVisible(count == 0)
        setFilterVisible(count > 0)
        setSelectAllVisible(count > 0)
        setDeleteVisible((viewModel.selectedCount.value ?: 0) > 0)
    }

    /** The toolbar shows how many users are selected (or the title), and select all turns into deselect all. */
    fun updateNavigationIcon() {
        val selected = viewModel.selectedCount.value ?: 0
        setTitleRes(selected)
        // True while fewer users are selected than listed: 3 of 5 gives true, 5 of 5 gives false.
        updateSelectAllItem(selected < (viewModel.items.value?.size ?: 0))
        setDeleteVisible(selected > 0)
    }

    companion object {
        /**
         * Passed to showActionConfirmation and expected back in performAction.
         */
        const val ACTION_DELETE = 1
        /**
         * Request code that onActivityResult matches to the filter dialog's answer.
         */
        const val REQUEST_FILTER = 100
    }
}
