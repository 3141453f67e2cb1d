/*
 * Builds the subscription bottom sheet, which gets its dependencies from a Hilt fragment component
 * that is created on first use. Attaching builds the wrapped component context once and runs
 * inject(), which takes SubscriptionStore from the singleton component's provider and constructs
 * Analytics directly. The view is built through ComposeViews.create with SubscriptionContent, the
 * view model is created through the Hilt-aware factory, and every onResume sends
 * SubscriptionEvents.screenResumed to that view model. getContext and onGetLayoutInflater both
 * return the wrapped context instead of the host's.
 */
package ru.nordetia.vkhelper.subscription

import analytics.Analytics
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.J1
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import composables.ComposableLambda
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.FragmentComponentImpl
import store.SubscriptionStore
import subscriptions.SubscriptionContent
import subscriptions.SubscriptionDialogInjector
import subscriptions.SubscriptionEvents
import subscriptions.SubscriptionViewModel
import ui.ComposeViews
import utils.CommonUtils

// Диалог подписки
class SubscriptionDialog :
    BottomSheetDialogFragment(),
    GeneratedComponentManager<Any> {
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * inject() fills this from the singleton component's provider; it is lateinit, so it must not
     * be read before onAttach.
     */
    lateinit var subscriptionStore: SubscriptionStore

    lateinit var analytics: Analytics

    private val componentManagerLock = Any()
    private var injected = false

    private val viewModel: SubscriptionViewModel by viewModels()

    override fun generatedComponent(): Any {
        // The lock is taken only while the manager is still null, and the inner check stops two
        // racing threads from each creating a manager.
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
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment returning a BottomSheetDialog; any other
        // dialog type would throw ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        J1.s(this, dialog)
        return dialog
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        // The flag makes injection run once even when both onAttach overloads fire, so the store
        // is not fetched twice.
        if (!injected) {
            injected = true
            subscriptionStore = (generatedComponent() as SubscriptionDialogInjector as FragmentComponentImpl)
                .singletonComponent.subscriptionStoreProvider.get() as SubscriptionStore
            // Unlike the store, Analytics is constructed here and is not taken from the component.
            analytics = Analytics(10)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Rejects a second attach to a different activity: once a context has been wrapped, its
        // activity must match the one passed in.
        CommonUtils.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onResume() {
        super.onResume()
        // This event is sent on every resume, including returns from other screens, not only when
        // the sheet first appears.
        viewModel.onEvent(SubscriptionEvents.screenResumed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeViews.create(this, ComposableLambda(444525394, SubscriptionContent(this, 0), true))

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for the sheet get the component context wrapper instead of the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
