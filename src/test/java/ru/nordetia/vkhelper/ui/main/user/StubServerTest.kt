package ru.nordetia.vkhelper.ui.main.user

import android.app.Application
import app.api.ApiClientFactory
import app.state.AppState
import app.ui.select.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import di.NetworkModule
import models.CaptchaAnswer
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import vkstub.StubVkServer

/** The stub server on a free loopback port, signed in as user 1, and the VkApi the app builds. */
abstract class StubServerTest {
    protected val stub = StubVkServer()
    protected val api by lazy { ApiClientFactory.createVkApi(NetworkModule()) }
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startStub() {
        System.setProperty(ApiClientFactory.BASE_URL_SETTING, stub.start(0))
        AppState.accessToken = "stub-token-ann"
    }

    @After
    fun stopStub() {
        System.clearProperty(ApiClientFactory.BASE_URL_SETTING)
        AppState.accessToken = null
        AppState.currentUser = null
        AppState.pendingAnswer = null
        stub.stop()
    }

    /** What the captcha dialog does with the user's answer to [vm]'s captcha: the answer goes with the retried job. */
    protected fun answerCaptchaAndRetry(vm: BaseViewModel) {
        AppState.pendingAnswer = CaptchaAnswer(vm.errorDialog.value!!.captchaId, "k7q2")
        vm.errorDialog.value = null
        vm.retry()
    }

    /** The account of user 1 in the stub's live state. */
    protected fun me(): JsonObject = stub.state().getAsJsonObject("accounts").getAsJsonObject("1")

    protected fun ids(array: JsonArray): List<Long> = array.map { it.asLong }

    protected fun calls(method: String): List<String> = stub.calls().filter { it.startsWith("$method ") }

    /** The value of [field] in a recorded call. */
    protected fun String.field(field: String): String = substringAfter("$field=").substringBefore("&")
}
