/*
 * Shows a dialog whose body is a Compose view, with its analytics logger supplied by a lazily
 * built generated component. Attaching the fragment first wraps the base context in a
 * FragmentContextWrapper and then injects the logger, so an onAttach overload must run before
 * onCreateView logs the screen. getContext and onGetLayoutInflater hand out wrapped contexts
 * instead of the raw one. The component manager is created at most once, under a lock that threads
 * share.
 */
package ru.nordetia.vkhelper.ui.main.user.music

import generated.GeneratedComponent
import generated.MusicContent

import managers.FragmentComponentManager
import managers.FragmentContextWrapper

import components.GeneratedComponentManager

import viewmodel.HiltViewModelFactory

import analytics.AnalyticsLogger

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.internal.measurement.J1

import entrypoints.GeneratedEntryPoint

import checks.Preconditions

import factories.AnalyticsFactory

import dialogs.BaseDialog
import dialogs.BaseDialogFragment

import composition.ComposeUtils

import composables.ComposableLambda

import contextfix.ContextUtils

/**
 * Диалоговое окно с информацией об удалении музыки.
 */
class MusicDialog() : BaseDialogFragment(), GeneratedComponentManager {

    /**
     * Built once by initializeComponentContext and returned by getContext; it stays null until the
     * first attach.
     */
    var componentContext: FragmentContextWrapper? = null

    /**
     * Read from ContextUtils when the wrapper is built; when true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    var disableGetContextFix: Boolean = false

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager written by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    val componentManagerLock = Any()

    /**
     * Makes inject run once, so the second onAttach overload does not rebuild the analytics
     * logger.
     */
    var injected = false

    lateinit var analytics: AnalyticsLogger

    val articleUrl = "https://site.example/articles/kak-udalit-vsyu-muzyiku-v-vk-byistro-skript?utm_source=app_vkhelper&utm_medium=link_button&utm_campaign=delete_music"

    override fun generatedComponent(): Any {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Once the fragment is detached the base context is null, so this returns null unless the
        // flag is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BaseDialog
        J1.s(this, dialog)
        return dialog
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            // The component is cast twice before the factory builds the logger, so a component of
            // any other type throws ClassCastException here.
            analytics = AnalyticsFactory.create((generatedComponent() as GeneratedComponent) as GeneratedEntryPoint)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Relies on inject having run in onAttach; otherwise reading the lateinit logger throws.
        analytics.logScreen("MusicFragment", null)

        val content = MusicContent(this, 1)
        return ComposeUtils.createComposeView(this, ComposableLambda(-506744628, content, true))
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated here get a FragmentContextWrapper built from this inflater and fragment
        // instead of the raw context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Fails when an earlier attach left a wrapper whose activity differs from this one, as
        // with a fragment kept across activity recreation.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

}
