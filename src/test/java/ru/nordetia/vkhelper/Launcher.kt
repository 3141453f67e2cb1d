package ru.nordetia.vkhelper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.api.ApiClientFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.nordetia.vkhelper.ui.auth.AuthActivity
import ru.nordetia.vkhelper.ui.main.AppCase
import ru.nordetia.vkhelper.ui.main.MainActivity
import testing.awaitMain
import vkstub.StubVkServer
import java.io.File
import java.time.Duration

/**
 * Not a test: the start command. Starts the stub server, points the base-URL setting at it and
 * starts the app under Robolectric (VkHelperApp, then MainActivity); writes a screenshot of the
 * first screen and prints its path. -Dlauncher.signin=true signs in as the stub's user first.
 * Run: mvn -q test -Dtest=Launcher [-Dlauncher.signin=true]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun launch() {
        val stub = StubVkServer()
        System.setProperty(ApiClientFactory.BASE_URL_SETTING, stub.start(0))
        val app = RuntimeEnvironment.getApplication()
        AppCase.hostSetUp(app)
        var shown: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without a saved account MainActivity hands over to sign-in.
        shadowOf(shown).nextStartedActivity?.let { shown = Robolectric.buildActivity(AuthActivity::class.java, it).setup().get() }
        val auth = shown
        if (auth is AuthActivity && System.getProperty("launcher.signin") == "true") {
            auth.binding.loginButton.performClick()
            val webView = auth.binding.webView
            // As a WebView would: load the sign-in page and hand its redirect to the page client.
            val page = OkHttpClient.Builder().followRedirects(false).build()
                .newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).build()).execute()
            shadowOf(webView).webViewClient.onPageStarted(webView, page.header("Location")!!, null)
            awaitMain { auth.isFinishing }
            shown = Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        }
        // Three seconds for the first screen's calls to the stub to come back.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        val activity = shown
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/launcher.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("LAUNCHER screenshot: $out")
        stub.stop()
    }
}
