/*
 * Shows an account picker as an edge-to-edge dialog whose body is a Compose view, and closes the
 * dialog from the view model's state stream.
 */
package ru.nordetia.vkhelper.feature.quick_actions.ui.list.account_picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import composeui.createComposeView

import dialogs.setupEdgeToEdgeDialogFragment

import j9.g_2

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import quickactions.AccountPickerViewModel
import quickactions.BaseQuickActionDialog

class AccountPickerDialog : BaseQuickActionDialog(0) {

    private val viewModel: AccountPickerViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base dialog is not a g_2, and the edge-to-edge
        // setup is applied before the dialog is returned.
        val dialog = super.onCreateDialog(savedInstanceState) as g_2
        setupEdgeToEdgeDialogFragment(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView { AccountPickerDialogContent() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emitted state dismisses the dialog. Collection is tied to the view lifecycle, so
        // it stops when the view is destroyed.
        viewModel.state
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
