package profile2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiClientFactory
import app.state.AppState
import app.ui.select.BaseSelectViewModel
import app.ui.select.BaseViewModel
import app.ui.select.SelectAllCoroutine
import com.google.gson.JsonObject
import di.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import vkstub.StubVkServer

/** The stub server on a free loopback port and the VkApi over it, as the view-model tests use them. */
abstract class StubCase {
    protected val stub = StubVkServer()
    protected val api by lazy { ApiClientFactory.createVkApi(NetworkModule()) }
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    /** The stub's API base URL, ".../method/". */
    protected lateinit var baseUrl: String

    @Before
    fun startStub() {
        baseUrl = stub.start(0)
        System.setProperty(ApiClientFactory.BASE_URL_SETTING, baseUrl)
        AppState.accessToken = "stub-token-ann"
    }

    @After
    fun stopStub() {
        System.clearProperty(ApiClientFactory.BASE_URL_SETTING)
        AppState.accessToken = null
        AppState.currentUser = null
        stub.stop()
    }

    protected fun args(vararg pairs: Pair<String, Any?>) = SavedStateHandle(mapOf(*pairs))

    /** The stub's rows of a table that pass [test]. */
    protected fun rows(table: String, test: (JsonObject) -> Boolean = { true }) =
        stub.state().getAsJsonArray(table).map { it.asJsonObject }.filter(test)

    /** The calls made to [method], each as its decoded form. */
    protected fun calls(method: String) = stub.calls().filter { it.startsWith("$method ") }

    /** Launches [job] the way the Java fragments do: BaseViewModel.launch(tag, block). */
    @Suppress("UNCHECKED_CAST")
    protected fun launchAs(vm: BaseViewModel, tag: String, job: suspend CoroutineScope.() -> Unit) {
        vm.launch(tag, job as Function2<CoroutineScope, Continuation<Unit>, Any?>)
    }

    /** What the list screens' select-all item runs. */
    @Suppress("UNCHECKED_CAST")
    protected fun selectAll(vm: BaseSelectViewModel<*>) {
        vm.viewModelScope.launch(Dispatchers.Default, block = SelectAllCoroutine(vm as BaseSelectViewModel<Any>, null) as suspend CoroutineScope.() -> Unit)
    }
}
