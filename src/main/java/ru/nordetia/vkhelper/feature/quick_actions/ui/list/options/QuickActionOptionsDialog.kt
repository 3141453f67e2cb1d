/*
 * Shows the quick action options as a dialog built on BaseQuickActionDialog(1). Each time its view
 * is created it logs a screen view, then returns a Compose view.
 */
package ru.nordetia.vkhelper.feature.quick_actions.ui.list.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import analytics.Analytics

import composeui.createComposeView

import quickactionoptions.QuickActionOptionsViewModel

import quickactions.BaseQuickActionDialog

class QuickActionOptionsDialog : BaseQuickActionDialog(1) {

    private val viewModel: QuickActionOptionsViewModel by viewModels()

    /**
     * Must be assigned before onCreateView runs, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analytics.logScreen("QuickActionOptionsDialog", null)
        return createComposeView {
            QuickActionOptionsDialogContent()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
