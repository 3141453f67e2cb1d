/*
 * Hosts the action-limit selector as an h_2 subclass whose view is a Compose view built from
 * ActionLimitSelectorDialogContent, with no other setup of its own.
 */
package ru.nordetia.vkhelper.feature.quick_actions.ui.list.action_limit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import composeui.createComposeView

import j9.h_2

class ActionLimitSelectorDialog : h_2() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView { ActionLimitSelectorDialogContent() }
    }

    companion object
}
