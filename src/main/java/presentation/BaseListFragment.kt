package presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.b
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.n
import app.community.model.CommunityInjectorHolder
import app.ui.select.BaseViewModel
import javax.inject.Inject
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.advertising.AdsManager
import ru.nordetia.vkhelper.ui.main.MainActivity

abstract class BaseListFragment<VM : BaseViewModel> : n() {

    companion object {

        const val NO_ACTION_TYPE: Int = 0
    }

    @Inject
    lateinit var analytics: CommunityInjectorHolder

    @Inject
    lateinit var adsManager: AdsManager

    protected abstract val logTag: String

    protected abstract val viewModel: VM

    protected abstract val titleRes: Int

    private var title: String? = null

    private var dialog: b? = null

    private var actionType: Int = 0

    private var confirmDialog: b? = null

    private val toolbar: Toolbar?
        get() = i()?.findViewById(R.id.toolbar)

    protected abstract fun getConfirmationMessage(actionId: Int): String

    protected abstract fun performAction(action: Int)

    protected open fun showUpdateScreen(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        Y?.findViewById<View>(R.id.updateScreen)?.visibility = visibility
    }

    fun setMenuItemVisible(id: Int, isVisible: Boolean) {
        // Unlike the other visibility setters, this one throws when the item is missing.
        val item = (i() as MainActivity).toolBar.menu.findItem(id)
            ?: throw NullPointerException("Menu doesn't have item with ID = $id")
        item.isVisible = isVisible
    }

    fun setTitleRes(titleRes: Int) {
        if (titleRes > 0) {
            setTitleText(titleRes.toString())
        } else {
            // A non-positive value falls back to the stored title, or else to this screen's
            // titleRes.
            val text = title ?: E(this.titleRes)
            toolbar?.setTitle(text)
        }
    }

    fun setTitleText(text: String?) {
        toolbar?.setTitle(text)
    }

    protected open fun observeViewModel() {
        viewModel.progressVisible.e(H()) { visible ->
            val isVisible = visible ?: false
            val activity = i()
            // With 128 as both flag and mask, flag 128 is set while progress is visible and
            // cleared otherwise.
            activity?.window?.setFlags(128, if (isVisible) 128 else 0)
        }
        viewModel.progressMessage.e(H()) { setTitleText(it) }
        viewModel.progressTitle.e(H()) { setTitleRes(it ?: titleRes) }
        viewModel.errorMessage.e(H()) { it ->
            it?.let {
                // A leading "#" is stripped before display, so "#Failed" shows as "Failed".
                if (it.startsWith("#")) toast(it.substring(1)) else toast(it)
            }
        }
        viewModel.toastMessage.e(H()) { toast(it) }
        viewModel.accessDenied.e(H()) { denied ->
            if (denied == true) {
                adsManager.rewardedAd.showAd()
                toast(E(R.string.ad_rewarded))
            }
        }
        viewModel.errorDialog.e(H()) { dialog ->
            if (dialog != null) {
                // Any earlier error dialog is dismissed first, so only the latest one is held and
                // closed later in T.
                this.dialog?.dismiss()
                val builder = b.a(l0())
                builder.c(R.string.error)
                builder.a.f = dialog.message
                builder.b(R.string.close, null)
                val alertDialog = builder.a()
                alertDialog.show()
                this.dialog = alertDialog
            }
        }
        viewModel.refreshTrigger.e(H()) { refresh ->
            if (refresh != null) {
                // Any non-null refresh value shows an interstitial ad.
                adsManager.interstitialAd.showAd()
            }
        }
    }

    override fun P(savedInstanceState: Bundle?) {
        super.P(savedInstanceState)
        if (savedInstanceState != null) {
            val actionType = savedInstanceState.getInt("action_type")
            this.actionType = actionType
            // Zero means no confirmation was pending; any other saved ID brings the confirmation
            // dialog back. This check also keeps showActionConfirmation from throwing on zero.
            if (actionType != NO_ACTION_TYPE) {
                showActionConfirmation(actionType)
            }
        }
    }

    override fun Q(menu: Menu, inflater: MenuInflater) {
        observeViewModel()
    }

    fun setEmptyListTextVisible(visible: Boolean) {
        val emptyText: TextView? = Y?.findViewById(R.id.textEmptyList)
        // A missing view is only logged, not thrown.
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

    override fun T() {
        super.T()
        // Both dialogs are dismissed and their references dropped, so none stays open or held
        // after this point.
        confirmDialog?.dismiss()
        confirmDialog = null
        val alertDialog = dialog
        alertDialog?.dismiss()
        dialog = null
    }

    override fun Z() {
        super.Z()
        analytics.logScreen(logTag, null)
    }

    override fun a0(outState: Bundle) {
        // Saving the pending action ID lets P reopen its confirmation dialog after the state is
        // restored.
        outState.putInt("action_type", actionType)
    }

    override fun b0() {
        super.b0()
        // Replace any previous captcha result listener registered under this screen's key
        val key = "rk_captcha_$logTag"
        v().j.remove(key)
        i.a.o(this, key, CaptchaResultListener(this))
    }

    @SuppressLint("RestrictedApi")
    override fun d0(view: View, bundle: Bundle?) {
        super.d0(view, bundle)
        val supportActionBar = (i() as MainActivity?)?.t()
        supportActionBar?.m(true)
        supportActionBar?.n(true)
        val menu = toolbar?.menu
        menu?.clear()
        // Q always registers the observers; here they are registered only when U is false.
        if (!U) {
            observeViewModel()
        }
    }

    protected fun setMenuItemIcon(item: MenuItem, iconRes: Int) {
        val activity = i()
        if (activity != null) {
            val resources = activity.resources
            item.icon = resources.getDrawable(iconRes, null)
        }
    }

    fun showActionConfirmation(
        actionId: Int,
        cancelAction: ActionToConfirm? = null,
        confirmAction: ActionToConfirm? = null
    ) {
        // Zero is reserved as NO_ACTION_TYPE, so it cannot name a real action.
        if (actionId == 0) {
            throw IllegalArgumentException("Action ID must be greater than 0.")
        }
        // The ID is recorded before the dialog is built so that a save taken while the dialog is
        // open still holds it.
        actionType = actionId
        val builder = b.a(l0())
        builder.c(R.string.confirmation)
        val message = getConfirmationMessage(actionId)
        val params = builder.a
        params.f = message
        // Without an ActionToConfirm, the buttons fall back to the cancel and yes strings.
        val cancelTitle = if (cancelAction == null) R.string.cancel else cancelAction.actionTitle
        val negativeListener = ConfirmClickListener(this, cancelAction, confirmAction, actionId)
        // Negative button text and listener are written straight into the dialog params
        params.i = params.a.getText(cancelTitle)
        builder.a.j = negativeListener
        builder.b(
            if (confirmAction == null) R.string.yes else confirmAction.actionTitle,
            RetryClickListener(this, confirmAction, actionId)
        )
        val dialogCancelListener = DialogCancelListener(this)
        params.l = dialogCancelListener
        params.k = true
        val alertDialog = builder.a()
        alertDialog.show()
        confirmDialog = alertDialog
    }

    data class ActionToConfirm(
        val actionId: Int,
        val actionTitle: Int
    )
}
