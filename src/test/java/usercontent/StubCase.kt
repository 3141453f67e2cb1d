package usercontent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiClientFactory
import app.ui.select.BaseSelectViewModel
import app.ui.select.BaseViewModel
import app.ui.select.SelectAllCoroutine
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import ru.nordetia.vkhelper.ui.main.user.StubServerTest

/** The stub server on a free loopback port and the VkApi over it, as the view-model tests use them. */
abstract class StubCase : StubServerTest() {
    /** The stub's API base URL, ".../method/". */
    protected val baseUrl: String get() = System.getProperty(ApiClientFactory.BASE_URL_SETTING)

    protected fun args(vararg pairs: Pair<String, Any?>) = SavedStateHandle(mapOf(*pairs))

    /** The stub's rows of a table that pass [test]. */
    protected fun rows(table: String, test: (JsonObject) -> Boolean = { true }) =
        stub.state().getAsJsonArray(table).map { it.asJsonObject }.filter(test)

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
