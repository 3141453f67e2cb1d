/*
 * Builds the user search filter dialog, which gets its dependencies from a Hilt fragment component
 * that is created on first use. When the dialog attaches, the wrapped component context is built
 * once and inject() takes Analytics from the component, so this must happen before onViewCreated
 * logs the screen. onCreateView reads the one-shot filter left in UsersSearchFilterArgs, sends it
 * to the view model as a SetFilterEvent and then builds the view through ComposeViews.create.
 * getContext and onGetLayoutInflater both return the wrapped component context instead of the host
 * context.
 */
package ru.nordetia.vkhelper.feature.users_search_filter.impl

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import callbacks.ResultCallbackAdapter
import com.google.android.gms.internal.measurement.Q
import common.Injection
import common.UsersSearchFilterArgs
import composables.ComposableLambda
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.FragmentComponentImpl
import ui.ComposeViews
import usersfilter.CityPickerCallback
import usersfilter.SetFilterEvent
import usersfilter.UsersSearchFilterContent
import usersfilter.UsersSearchFilterDialogInjector
import usersfilter.UsersSearchFilterViewModel
import utils.CommonUtils

// Диалог фильтра поиска пользователей
class UsersSearchFilterDialog :
    DialogFragment(),
    GeneratedComponentManager<Any> {
    /**
     * The wrapped component context is built once, on the first attach or getContext call, and is
     * reused after that.
     */
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false

    /**
     * Volatile so that the unsynchronized null check in generatedComponent sees a manager that
     * another thread has already stored.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * Only inject() sets this, during onAttach; because it is lateinit, reading it before attach
     * throws.
     */
    lateinit var analytics: Analytics

    private val componentManagerLock = Any()
    /**
     * Guards inject() so that dependencies are assigned once, even when both onAttach overloads
     * run.
     */
    private var injected = false

    private val viewModel: UsersSearchFilterViewModel by viewModels()

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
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
        // Before attach the base context is null, so null is returned unless the fix flag was read
        // as disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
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
        // Fails when an already wrapped context belongs to a different activity than the one now
        // attaching; a first attach passes because the context is still null.
        CommonUtils.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("UsersSearchFilterDialog", null)

        Q.C0(this, "city_picker", ResultCallbackAdapter(CityPickerCallback(this, 0), 13))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Отложенный фильтр применяем только при первом создании, при пересоздании состояние сохраняется
        if (savedInstanceState == null) {
            // The pending filter is shared through UsersSearchFilterArgs, so it is cleared right
            // after it is read and a later dialog starts without it.
            val pendingFilter = UsersSearchFilterArgs.pendingFilter
            UsersSearchFilterArgs.pendingFilter = null
            pendingFilter?.let {
                viewModel.onEvent(SetFilterEvent(it))
            }
        }

        return ComposeViews.create(this, ComposableLambda(-253364739, UsersSearchFilterContent(this, 1), true))
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the component context wrapper makes the views inflated for
        // this dialog see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun inject() {
        if (!injected) {
            injected = true
            analytics = Injection.provideAnalytics(
                generatedComponent() as UsersSearchFilterDialogInjector as FragmentComponentImpl
            )
        }
    }
}
