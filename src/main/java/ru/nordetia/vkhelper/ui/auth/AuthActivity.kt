package ru.nordetia.vkhelper.ui.auth

import account.Account
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.api.ApiClientFactory
import app.auth.listeners.HiltAuthActivity
import app.auth.listeners.ScopeAuthClickListener
import app.auth.listeners.SdkAuthClickListener
import app.binding.ActivityAuthBinding
import app.community.impl.CommunityInjectorHolderImpl
import app.community.model.CommunityInjectorHolder
import app.focus.AccountStore
import app.state.AppState
import app.users.UsersRepositoryImpl
import di.NetworkModule
import kotlinx.coroutines.launch
import result.Result
import ru.nordetia.vkhelper.R

/**
 * Sign-in: the login button opens the network's OAuth page in a web view (or, where the network's
 * own app is installed, offers to sign in through it). The token that comes back is saved as an
 * account, made the active one, and MainActivity is started on it.
 */
class AuthActivity : HiltAuthActivity() {

    // Set by the DI component when the context becomes available (Hilt base HiltAuthActivity).
    @JvmField
    var analytics: CommunityInjectorHolder = CommunityInjectorHolderImpl()

    lateinit var binding: ActivityAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // The OAuth page ends on the redirect URL, carrying the token in its fragment.
                if (url.startsWith(REDIRECT_URL)) {
                    view.stopLoading()
                    val params = Uri.parse("?" + Uri.parse(url).encodedFragment.orEmpty())
                    onToken(params.getQueryParameter("user_id")?.toLongOrNull(), params.getQueryParameter("access_token"))
                }
            }
        }
        binding.loginButton.setOnClickListener {
            CommunityInjectorHolder.InjectorFactory.bindCommunityView(analytics, "startapp_login_click", null, 2, null)
            startLogin()
        }
    }

    fun startLogin() {
        val clientId = CLIENT_ID
        val vkApiScope = SCOPE
        val sdkIntent = Intent(SDK_AUTH_ACTION).setPackage(VK_APP_PACKAGE)
        // Without the network's own app the sign-in page is the only way.
        if (packageManager.resolveActivity(sdkIntent, 0) == null) {
            startScopeAuth(clientId, vkApiScope)
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.auth_way_title)
            .setPositiveButton(R.string.auth_via_app, SdkAuthClickListener(this, clientId, vkApiScope))
            .setNegativeButton(R.string.auth_via_web, ScopeAuthClickListener(this, clientId, vkApiScope))
            .show()
    }

    fun startScopeAuth(clientId: Int, scope: String) {
        // Adding an account: the page must not sign in again with the current account's cookies.
        if (intent.getBooleanExtra(EXTRA_ADD_ACCOUNT, false)) {
            CookieManager.getInstance().removeAllCookies(null)
        }
        val authUrl = oauthBase() + "authorize?client_id=" + clientId + "&scope=" + scope +
            "&redirect_uri=" + REDIRECT_URL + "&display=mobile&response_type=token&v=5.102"
        binding.loginButton.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        binding.webView.loadUrl(authUrl)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SDK_AUTH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            @Suppress("DEPRECATION")
            onToken(data.extras?.get("user_id")?.toString()?.toLongOrNull(), data.getStringExtra("access_token"))
        }
    }

    private fun onToken(userId: Long?, token: String?) {
        if (userId == null || token == null) {
            // Refused or failed: back to the login button.
            binding.webView.visibility = View.GONE
            binding.loginButton.visibility = View.VISIBLE
            return
        }
        val account = Account()
        account.userId = userId
        account.accessToken = token
        // The account keeps the user's name and photo too; without them it is saved as it is.
        AppState.accessToken = token
        lifecycleScope.launch {
            val me = UsersRepositoryImpl(ApiClientFactory.createVkApi(NetworkModule())).getUsers(null, listOf("photo_50"))
            if (me is Result.Success && me.value.isNotEmpty()) {
                account.userName = me.value[0].secret
                account.photoUrl = me.value[0].accessToken
            }
            AccountStore.saveAccount(this@AuthActivity, account)
            AccountStore.setActiveAccountId(this@AuthActivity, userId)
            // MainActivity (ru.nordetia.vkhelper.ui.main) restores the session from the active account.
            startActivity(
                Intent().setClassName(this@AuthActivity, MAIN_ACTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    companion object {
        const val EXTRA_ADD_ACCOUNT = "addAccount"
        const val SDK_AUTH_ACTION = "com.vkontakte.android.action.SDK_AUTH"
        const val VK_APP_PACKAGE = "com.example.vkclient"
        const val SDK_AUTH_REQUEST_CODE = 282

        // The app's id at the network is not in the sources.
        const val CLIENT_ID = 0
        const val SCOPE = "friends,photos,video,wall,groups,messages,offline"
        const val REDIRECT_URL = "https://oauth.vk.com/blank.html"
        const val MAIN_ACTIVITY = "ru.nordetia.vkhelper.ui.main.MainActivity"

        /** The OAuth host: the real one, or the host of the API base URL setting when it is set. */
        fun oauthBase(): String {
            val apiBase = System.getProperty(ApiClientFactory.BASE_URL_SETTING) ?: return "https://oauth.vk.com/"
            return Uri.parse(apiBase).buildUpon().path("/").build().toString()
        }
    }
}
