/*
 * Drives the profile screen: it inflates a view binding, wires up the refresh, rating, feedback
 * and account-switch controls, and builds a three-column menu grid. Live data and a shared event
 * flow from the view model feed the screen, and those events switch a banner ad on or off through
 * the shared ad manager. Small bits of UI state, such as the first-run time, whether the app was
 * rated and whether info blocks were closed, live in one private SharedPreferences file. Result
 * listeners for account selection and ad billing are registered in onCreateView before the binding
 * exists, and the binding is valid only between onCreateView and onDestroyView.
 */
package ru.nordetia.vkhelper.ui.main.user.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import adlisteners.AdLoadListener

import app.community.model.CommunityInjectorHolder

import app.ads2.AdManager
import app.ads2.AdProvider
import app.ads2.MyTargetAdProvider

import app.binding.ProfileBinding
import app.ui.fragment.FragmentObserver
import app.ui.sheets.ActionClickListener
import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.nordetia.vkhelper.R

import ui.menu.ProfileMenuAdapter

import ui.profile.AdsResultListener
import ui.profile.HiltFragment
import ui.profile.ProfileEvent

class ProfileFragment : HiltFragment<ProfileViewModel>() {
    override val titleRes: Int = R.string.profile
    public override val viewModel: ProfileViewModel by viewModels()
    override val logTag: String = "ProfileFragment"
    /**
     * Holds the binding only while the view exists; onDestroyView clears it, and reading binding
     * outside that window throws a NullPointerException.
     */
    @JvmField var _binding: ProfileBinding? = null
    private val binding get() = _binding!!
    /**
     * Kept in a field so it can be dropped in onDestroyView together with the binding.
     */
    @JvmField var menuAdapter: ProfileMenuAdapter? = null

    override fun getConfirmationMessage(messageRes: Int): String {
        TODO()
    }

    override fun performAction(actionId: Int) {
        TODO()
    }

    override fun showUpdateScreen(refreshing: Boolean) {
        with(binding) {
            swipeRefresh.isRefreshing = refreshing
            // isInvisible keeps the switcher's space in the layout, so hiding it during a refresh
            // does not move the views around it.
            accountSwitcher.isInvisible = refreshing
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel._profileData.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        val adsEvents = viewModel._events.asSharedFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts over on each
            // return to STARTED, so a stopped screen handles no events.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                adsEvents.collect { event ->
                    when (event) {
                        is ProfileEvent.ShowMessage -> {
                            adsManager.enabled = true
                            // The event's message text picks the ad provider and is matched
                            // case-insensitively; any text not recognised falls back to the
                            // default AdManager.
                            val ad: AdProvider =
                                when (event.message.lowercase()) {
                                    "admob" -> AdManager()
                                    "mytarget" -> MyTargetAdProvider()
                                    else -> AdManager()
                                }
                            // The provider is stored even when the check below fails, so a later
                            // Idle event can still pause and clear it.
                            adsManager.ad = ad
                            val activity = adsManager.banner
                            val container = adsManager.container
                            // Nothing is shown unless there is both a host activity and a
                            // container and that activity is not destroyed, since the banner is
                            // created against that activity.
                            if (activity != null && container != null && activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                ad.initialize(activity)
                                // Old banner views are removed first so that repeated ShowMessage
                                // events leave one banner in the container.
                                container.removeAllViews()
                                container.isVisible = true
                                val adView = ad.createBanner(activity, container)
                                container.addView(adView)
                                val listener = AdLoadListener(adsManager, activity, ad)
                                ad.setListener(listener)
                                ad.load(activity)
                                ad.reload()
                            }
                        }
                        is ProfileEvent.Idle -> {
                            // Idle undoes ShowMessage: the current ad is paused and released, the
                            // container is hidden and ads are marked disabled; a null ad or
                            // container is skipped.
                            adsManager.ad?.pause()
                            adsManager.ad = null
                            adsManager.container?.let { it.isGone = true }
                            adsManager.enabled = false
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupBillingResultListener()
        // The dialog returns the chosen account id under this key; a missing value reads as 0, and
        // a zero or negative id counts as no selection, so nothing changes.
        setFragmentResultListener("result_account_dialog") { _, bundle ->
            val selected = bundle.getLong("account_dialog_selected_user_id")
            val selectedUserId = if (selected > 0L) selected else null
            if (selectedUserId != null) {
                val accountStorage = viewModel.profileStore
                val editor = accountStorage.application
                    .getSharedPreferences(MY_APP_PREFERENCES, Context.MODE_PRIVATE).edit()
                val activeAccountId: Long? = selectedUserId
                if (activeAccountId != null) {
                    // The id is persisted before restoreSession and updateProfile are called, so
                    // both run after the switch is stored.
                    editor.putLong("activeAccountId", activeAccountId).apply()
                } else {
                    editor.remove("activeAccountId")
                }
                accountStorage.restoreSession()
                viewModel.updateProfile()
            }
        }
        _binding = ProfileBinding.inflate(inflater, container, false)
        with(binding) {
            // Hidden from the start; only setupRateBlock, called from onViewCreated, may make it
            // visible.
            appRateBlock.isGone = true
            swipeRefresh.setOnRefreshListener {
                viewModel.updateProfile()
            }
            btnGreatApp.setOnClickListener {
                openStoreLink(R.string.app_download_link, R.string.thx_for_rate_app, "profile_rating_block_rate_click")
            }
            btnHasIssues.setOnClickListener {
                val context = requireContext()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.march4march_link)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The link opens only if some app can handle it; otherwise a short toast reports
                // that no browser is available, instead of startActivity throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, R.string.err_no_browser_app, Toast.LENGTH_SHORT).show()
                }
            }
            accountSwitcher.setOnClickListener(ActionClickListener(this@ProfileFragment, 2))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menuAdapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)
            ?.supportActionBar
            ?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(false)
                actionBar.setHomeButtonEnabled(false)
            }
        setupRateBlock()
        setupMenuList()
    }

    private fun setupRateBlock() {
        // Returns early if the fragment is no longer attached to a context.
        val context = context ?: return
        with(binding) {
            if (!context.getSharedPreferences(
                    MY_APP_PREFERENCES,
                    Context.MODE_PRIVATE
                ).getBoolean(
                    MY_PREF_IS_FIRST_RUN,
                    true
                )
            ) {
                // For example, with firstRunTime at 1,000,000 ms the block shows from 1,030,000 ms
                // on; if firstRunTime was never written it reads as 0, so the block shows at once
                // unless markGiven is set.
                val isAlreadyRated = context.getSharedPreferences(
                    MY_APP_PREFERENCES,
                    Context.MODE_PRIVATE
                ).getBoolean(
                    "markGiven",
                    false
                )
                // The rate block appears 30 seconds after the first run unless the app was already rated
                updateRateBlockVisibility(
                    !(isAlreadyRated || System.currentTimeMillis() < context.getSharedPreferences(
                        MY_APP_PREFERENCES,
                        Context.MODE_PRIVATE
                    ).getLong(
                        "firstRunTime",
                        0L
                    ) + (1000 * 30))
                )
            } else {
                // On the first run the flag is cleared and the start time stored, and the rate
                // block keeps the hidden state set in onCreateView.
                context.getSharedPreferences(
                    MY_APP_PREFERENCES,
                    Context.MODE_PRIVATE
                ).edit().putBoolean(
                    MY_PREF_IS_FIRST_RUN,
                    false
                ).apply()
                val currentTime = System.currentTimeMillis()
                context.getSharedPreferences(MY_APP_PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putLong("firstRunTime", currentTime).apply()
            }
            // The block stays visible until the closed flag is stored. The click hides it and writes the
            // flag, which is read the next time this setup runs.
            if (!requireContext().getSharedPreferences(
                    MY_APP_PREFERENCES,
                    Context.MODE_PRIVATE
                ).getBoolean(
                    BLOCK_API_RESTRICTIONS_CLOSED_KEY,
                    false
                )
            ) {
                blockApiRestrictions.isVisible = true
                btnCloseApiRestrictionsBlock.setOnClickListener {
                    blockApiRestrictions.isGone = true
                    requireContext().getSharedPreferences(
                        MY_APP_PREFERENCES,
                        Context.MODE_PRIVATE
                    ).edit().putBoolean(
                        BLOCK_API_RESTRICTIONS_CLOSED_KEY,
                        true
                    ).apply()
                }
            }
        }
    }

    private fun setupMenuList() {
        with(binding.rvProfileMenu) {
            // Menu items are laid out three per row.
            layoutManager = GridLayoutManager(context, 3)
            menuAdapter = ProfileMenuAdapter { item ->
                val navController = findNavController()
                // Clicks act only while the profile is the current destination, so a second tap
                // after navigation has begun does nothing; the item's extra callback runs before
                // navigating.
                if (navController.currentDestination?.id == R.id.profile) {
                    item.additionalCallback?.invoke()
                    item.navDirection?.let { navDir ->
                        navController.navigate(navDir, item.args)
                    }
                }
            }
            adapter = menuAdapter
        }
    }

    fun updateRateBlockVisibility(show: Boolean) {
        if (show) {
            val context = requireContext()
            // The one-time event is sent only the first time the block is shown, after which its
            // flag is stored; the per-show event below is sent on every call with true.
            if (!context.getSharedPreferences(MY_APP_PREFERENCES, Context.MODE_PRIVATE)
                    .getBoolean(MY_PREF_RATE_BLOCK_WAS_SHOWN, false)
            ) {
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(analytics, "profile_rating_block_shown_first_time", null, 2, null)
                context.getSharedPreferences(MY_APP_PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putBoolean(MY_PREF_RATE_BLOCK_WAS_SHOWN, true).apply()
            }
            CommunityInjectorHolder.InjectorFactory.bindCommunityView(analytics, "profile_rating_block_show", null, 2, null)
        }
        // Hiding sends no events and writes nothing.
        binding.appRateBlock.isVisible = show
    }

    fun openStoreLink(@StringRes url: Int, @StringRes msg: Int, telegramAction: String) {
        // The action name is logged before the link is tried, so it is counted even when no app
        // can open it.
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(analytics, telegramAction, null, 2, null)
        val context = requireContext()
        val storeLink = context.getString(url)
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(storeLink))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val actionOpenIntent = if (storeIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(storeIntent)
            true
        } else {
            Toast.makeText(context, R.string.err_no_browser_app, Toast.LENGTH_SHORT).show()
            false
        }
        // Only a successful launch thanks the user, reveals the close button and stores markGiven,
        // which keeps setupRateBlock from showing the block on later views.
        if (actionOpenIntent) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            binding.btnCloseRatingBlock.visibility = View.VISIBLE
            binding.btnCloseRatingBlock.setOnClickListener {
                updateRateBlockVisibility(false)
            }
            context.getSharedPreferences(MY_APP_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean("markGiven", true).apply()
        }
    }


    private fun setupBillingResultListener() {
        // Registered on the activity's fragment manager with this fragment as the lifecycle owner,
        // so results sent by sendAdsEnabledResult on that manager reach AdsResultListener while
        // the fragment is started; each new view registers again under the same key and replaces
        // the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener("rk_billing", this, AdsResultListener(this))
    }

    companion object {
        /**
         * Name of the single private preferences file that every read and write in this class
         * uses.
         */
        const val MY_APP_PREFERENCES = "ru.nordetia.vkhelper.appPref"
        const val BLOCK_API_RESTRICTIONS_CLOSED_KEY = "block_api_restrictions_closed"
        const val MY_PREF_IS_FIRST_RUN = "isFirstRun"
        const val MY_PREF_RATE_BLOCK_WAS_SHOWN = "rate_block_was_shown"

        @JvmStatic
        fun sendAdsEnabledResult(fragmentManager: FragmentManager, show: Boolean) {
            fragmentManager.setFragmentResult(
                "rk_billing",
                bundleOf(
                    Pair(
                        "is_ads_enabled",
                        show
                    )
                )
            )
        }
    }
}
