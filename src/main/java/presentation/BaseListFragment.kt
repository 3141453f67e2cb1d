/*
 * Abstract base for list screens driven by a BaseViewModel: it ties the view model's LiveData to
 * the toolbar, progress overlay, error and captcha dialogs, toasts and full-screen ads, and runs a
 * confirmation dialog for actions. Subclasses supply logTag, viewModel, titleRes, the confirmation
 * text and performAction. Observers are registered once per view, either from onViewCreated when
 * the fragment has no options menu or from onCreateOptionsMenu, and onDestroyView resets that
 * guard. actionType holds the id of the action awaiting confirmation; it is saved with the
 * instance state so onCreate can show the dialog again after recreation.
 */
package presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.community.model.CommunityInjectorHolder
import app.ui.select.BaseViewModel
import javax.inject.Inject
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.advertising.AdsManager

abstract class BaseListFragment<VM : BaseViewModel> : Fragment() {

    companion object {

        /**
         * Marks that no confirmation is pending; onCreate reopens the dialog only when the
         * restored id differs from this.
         */
        const val NO_ACTION_TYPE: Int = 0
    }

    @Inject
    lateinit var analytics: CommunityInjectorHolder

    @Inject
    lateinit var adsManager: AdsManager

    protected abstract val logTag: String

    abstract val viewModel: VM

    protected abstract val titleRes: Int

    @JvmField
    var title: String? = null

    @JvmField
    var dialog: AlertDialog? = null

    /**
     * Id of the action whose confirmation is showing; showActionConfirmation sets it and
     * onSaveInstanceState stores it.
     */
    @JvmField
    var actionType: Int = 0

    private var confirmDialog: AlertDialog? = null

    /**
     * Keeps observeViewModel from running twice for one view when onCreateOptionsMenu is called
     * again; onDestroyView clears it so the next view registers afresh.
     */
    private var menuObserversRegistered = false

    /**
     * Looked up in the activity on each access, so it is null while detached or when the activity
     * has no view with that id.
     */
    protected val toolbar: Toolbar?
        get() = activity?.findViewById(R.id.toolbar)

    protected abstract fun getConfirmationMessage(actionId: Int): String

    protected abstract fun performAction(action: Int)

    protected open fun showUpdateScreen(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.updateScreen)?.visibility = visibility
    }

    fun setMenuItemVisible(id: Int, isVisible: Boolean) {
        // Unlike setFilterVisible and the like, this fails loudly: a missing toolbar or an unknown
        // item id throws instead of being ignored.
        val item = toolbar!!.menu.findItem(id)
            ?: throw NullPointerException("Menu doesn't have item with ID = $id")
        item.isVisible = isVisible
    }

    fun setTitleRes(titleRes: Int) {
        if (titleRes > 0) {
            setTitleText(titleRes.toString())
        } else {
            // With a value of zero or less, an explicit title wins over the subclass's titleRes;
            // for example setTitleRes(0) with title null shows getString(titleRes).
            val text = title ?: getString(this.titleRes)
            toolbar?.setTitle(text)
        }
    }

    fun setTitleText(text: String?) {
        toolbar?.setTitle(text)
    }

    protected open fun observeViewModel() {
        // While a job runs the screen stays on and the progress overlay shows
        viewModel.progressVisible.observe(viewLifecycleOwner, KeepScreenObserver(this))
        // The progress overlay: its title and "n / total"
        viewModel.progressMessage.observe(viewLifecycleOwner, TitleObserver(this))
        viewModel.progressTitle.observe(viewLifecycleOwner, ProgressObserver(this))
        // An error shows a dialog whose button retries the failed job
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorObserver(this))
        // A null event, or a null result from getContentIfNotHandled, shows no toast.
        viewModel.toastMessage.observe(viewLifecycleOwner) { event -> event?.getContentIfNotHandled()?.let { toast(it) } }
        // Comparing with true treats both null and false as "not denied".
        viewModel.accessDenied.observe(viewLifecycleOwner) { denied ->
            if (denied == true) {
                adsManager.showFullScreenAd()
                toast(getString(R.string.ad_rewarded))
            }
        }
        // A captcha shows its image for an answer, posted back under this screen's key
        viewModel.errorDialog.observe(viewLifecycleOwner, ViewObserver(this, 0))
        // The ad shows only when the unwrapped content is true; null or false does nothing.
        viewModel.refreshTrigger.observe(viewLifecycleOwner) { refresh ->
            if (refresh?.getContentIfNotHandled() == true) {
                // A refresh before a bulk action shows a full-screen ad.
                adsManager.showFullScreenAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // getInt yields 0 when the key is absent, which equals NO_ACTION_TYPE, so no dialog is
            // shown then.
            val actionType = savedInstanceState.getInt("action_type")
            this.actionType = actionType
            if (actionType != NO_ACTION_TYPE) {
                showActionConfirmation(actionType)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menuObserversRegistered) return
        menuObserversRegistered = true
        observeViewModel()
    }

    fun setEmptyListTextVisible(visible: Boolean) {
        val emptyText: TextView? = view?.findViewById(R.id.textEmptyList)
        if (emptyText == null) {
            Log.e(logTag, "showEmptyListText: R.id.textEmptyList doesn't exist.")
        } else {
            emptyText.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setFilterVisible(visible: Boolean) {
        toolbar?.menu?.findItem(R.id.filter)?.isVisible = visible
    }

    fun setSelectAllVisible(visible: Boolean) {
        toolbar?.menu?.findItem(R.id.selectAll)?.isVisible = visible
    }

    fun setDeleteVisible(visible: Boolean) {
        toolbar?.menu?.findItem(R.id.delete)?.isVisible = visible
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menuObserversRegistered = false
        // Both dialogs are dismissed and dropped so none outlives the view; a pending actionType
        // can still reopen the confirmation through onCreate.
        confirmDialog?.dismiss()
        confirmDialog = null
        val alertDialog = dialog
        alertDialog?.dismiss()
        dialog = null
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen, under its logTag, each time it comes to the foreground.
        analytics.bindCommunityMembers(logTag, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the pending id lets onCreate show the same confirmation after recreation.
        outState.putInt("action_type", actionType)
    }

    override fun onStart() {
        super.onStart()
        // Replace any previous captcha result listener registered under this screen's key
        val key = "rk_captcha_$logTag"
        // Clearing first drops any result already stored under the key, so a stale captcha answer
        // is not delivered to the new listener.
        parentFragmentManager.clearFragmentResult(key)
        setFragmentResultListener(key, CaptchaResultListener(this))
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val supportActionBar = (activity as AppCompatActivity?)?.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val menu = toolbar?.menu
        // Clears menu items left on the shared toolbar by a previous screen.
        menu?.clear()
        // A fragment without an options menu never gets onCreateOptionsMenu, so its observers must
        // be registered here instead.
        if (!hasOptionsMenu()) {
            observeViewModel()
        }
    }

    private fun toast(text: String?) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    protected fun setMenuItemIcon(item: MenuItem, iconRes: Int) {
        val activity = activity
        if (activity != null) {
            val resources = activity.resources
            // The drawable is resolved with no theme, and nothing changes while the fragment is
            // detached.
            item.icon = resources.getDrawable(iconRes, null)
        }
    }

    fun showActionConfirmation(
        actionId: Int,
        cancelAction: ActionToConfirm? = null,
        confirmAction: ActionToConfirm? = null
    ) {
        // Zero is rejected because it is the NO_ACTION_TYPE marker and could not be told apart
        // from "nothing pending" after restore.
        if (actionId == 0) {
            throw IllegalArgumentException("Action ID must be greater than 0.")
        }
        actionType = actionId
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.confirmation)
        val message = getConfirmationMessage(actionId)
        builder.setMessage(message)
        // Without an ActionToConfirm the buttons read cancel and yes; otherwise each shows that
        // action's actionTitle string resource.
        val cancelTitle = if (cancelAction == null) R.string.cancel else cancelAction.actionTitle
        val negativeListener = ConfirmClickListener(this, cancelAction, confirmAction, actionId)
        builder.setNegativeButton(cancelTitle, negativeListener)
        builder.setPositiveButton(
            if (confirmAction == null) R.string.yes else confirmAction.actionTitle,
            RetryClickListener(this, confirmAction, actionId)
        )
        val dialogCancelListener = DialogCancelListener(this)
        builder.setOnCancelListener(dialogCancelListener)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.show()
        // Kept so onDestroyView can dismiss it along with the view.
        confirmDialog = alertDialog
    }

    /**
     * Pairs an action id with the string resource used as that action's button title in the
     * confirmation dialog.
     */
    data class ActionToConfirm(
        val actionId: Int,
        val actionTitle: Int
    )
}
