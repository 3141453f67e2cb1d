package ru.nordetia.vkhelper.ui.main.user.wall

import activity.ResultObserver
import action.InvalidActionException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentListBinding
import app.feed.BaseHiltFragment
import app.feed.PostFilter
import app.feed.PostsAdapter
import app.feed.PostsFilterFragment
import app.feed.PostsObserver
import app.feed.RangeChangeObserver
import app.feed.ReloadObserver
import dialogs.FetchRangeDialog
import kotlinx.coroutines.launch
import listeners.ItemListener
import ru.nordetia.vkhelper.R

/**
 * The wall of a user or community (arguments owner_id and total_count): posts with their
 * attachments and reposts, the posts filter sheet, deleting selected posts and restoring deleted
 * ones. Written from its callers (the app.feed classes, ResultObserver) and WallViewModel.
 */
class WallFragment : BaseHiltFragment<WallViewModel>() {

    companion object {
        const val INITIAL_RANGE = 0
        private const val ACTION_DELETE_POSTS = 1
        private const val ACTION_RESTORE_POSTS = 2
        private const val REQUEST_POST_FILTER = 1
        // The longest range one load may take; a longer wall asks for a range first
        private const val VALID_RANGE = 30000
    }

    /** Set in onCreateView and cleared in onDestroyView. */
    @JvmField
    var binding: FragmentListBinding? = null

    /** Made when the first posts arrive for the current view. */
    @JvmField
    var postsAdapter: PostsAdapter? = null

    private var backArrowDrawable: Drawable? = null

    override val viewModel: WallViewModel by viewModels()

    override val logTag = "WallFragment"

    override val titleRes = R.string.posts

    override fun getConfirmationMessage(actionId: Int): String = when (actionId) {
        ACTION_DELETE_POSTS -> getString(R.string.q_delete_posts)
        ACTION_RESTORE_POSTS -> getString(R.string.q_restore_posts)
        else -> throw InvalidActionException(actionId)
    }

    override fun performAction(action: Int) {
        when (action) {
            ACTION_DELETE_POSTS -> viewModel.deletePosts()
            ACTION_RESTORE_POSTS -> viewModel.restorePosts()
            else -> throw InvalidActionException(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A wall longer than VALID_RANGE posts is loaded only after a range is chosen
        lifecycleScope.launch {
            viewModel.fetchRequestsState.collect { count ->
                FetchRangeDialog.Companion.newInstance(count, VALID_RANGE)
                    .show(parentFragmentManager, FetchRangeDialog::class.java.simpleName)
            }
        }
        setFragmentResultListener("post_range_result") { _, bundle ->
            val range = bundle.getIntArray("selected_range")
            if (range != null) {
                viewModel.fetchRange = IntRange(range[0], range[1])
                viewModel.fetchPosts()
            } else {
                // The range dialog was cancelled
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_wall, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        backArrowDrawable = requireNotNull(toolbar?.navigationIcon)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.items.observe(viewLifecycleOwner, PostsObserver(this))
        viewModel.selectedCount.observe(viewLifecycleOwner, ReloadObserver(this))
        viewModel.selectionChanges.observe(viewLifecycleOwner, ResultObserver(this, 2))
        viewModel.rangeChanges.observe(viewLifecycleOwner, RangeChangeObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        postsAdapter = null
    }

    /** Shows the loaded posts: the first list makes the adapter, later ones go to it. */
    fun onPostsLoaded() {
        reload()
        if (postsAdapter == null) {
            val items = viewModel.items.value ?: return
            val adapter = PostsAdapter(items, viewModel.owners, object : ItemListener {
                override fun onItemClick(position: Int) = viewModel.toggleItem(position)
                override fun onItemLongClick(position: Int) = viewModel.toggleRange(position)
            })
            postsAdapter = adapter
            binding!!.recyclerView.adapter = adapter
        }
    }

    /**
     * Brings the toolbar and the empty-list text in line with the view model: while a job runs
     * only the progress shows; otherwise the title counts the selection and delete shows with it.
     */
    fun reload() {
        if (viewModel.progressVisible.value == true) {
            setSelectAllVisible(false)
            setDeleteVisible(false)
            setTitleRes(0)
            return
        }
        val items = viewModel.items.value
        setEmptyListTextVisible(items != null && items.isEmpty())
        setSelectAllVisible(!items.isNullOrEmpty())
        val count = viewModel.selectedCount.value ?: return
        setTitleRes(count)
        setDeleteVisible(count > 0)
        if (count > 0) toolbar?.setNavigationIcon(R.drawable.ic_close) else toolbar?.navigationIcon = backArrowDrawable
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.selectAll -> onSelectAllClicked()
            R.id.delete -> showActionConfirmation(ACTION_DELETE_POSTS)
            R.id.restorePosts -> showActionConfirmation(ACTION_RESTORE_POSTS)
            R.id.filter -> PostsFilterFragment().also {
                // The sheet hands its PostFilter back through onActivityResult
                it.setTargetFragment(this, REQUEST_POST_FILTER)
            }.show(parentFragmentManager, PostsFilterFragment::class.java.simpleName)
            android.R.id.home -> if ((viewModel.selectedCount.value ?: 0) > 0) {
                viewModel.deselectAll()
                return true
            }
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_POST_FILTER) {
            data?.getParcelableExtra<PostFilter>("ru.example.vkhelper.post_filter")?.let { viewModel.applyFilter(it) }
        }
    }
}
