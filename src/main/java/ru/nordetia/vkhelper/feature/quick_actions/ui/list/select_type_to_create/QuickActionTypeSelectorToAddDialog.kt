/*
 * Shows the selector of quick action types to add as a dialog on BaseQuickActionDialog(2). It logs
 * the screen as QuickActionTypeSelectorDialog on every view creation.
 */
package ru.nordetia.vkhelper.feature.quick_actions.ui.list.select_type_to_create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import analytics.Analytics

import composeui.createComposeView

import quickactions.BaseQuickActionDialog

class QuickActionTypeSelectorToAddDialog : BaseQuickActionDialog(2) {

    /**
     * Must be set before onCreateView, or the lateinit read throws.
     */
    lateinit var analytics: Analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analytics.logScreen("QuickActionTypeSelectorDialog", null)
        return createComposeView {
            QuickActionTypeSelectorDialogContent()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
