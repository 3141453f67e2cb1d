package ru.nordetia.vkhelper.ui.main

import account.Account
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.widget.TextView
import app.focus.AccountStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.auth.AuthActivity
import ru.nordetia.vkhelper.ui.main.user.StubServerTest
import testing.awaitMain

/** The app as a phone starts it: VkHelperApp, its DI component and MainActivity, on the stub server. */
@RunWith(RobolectricTestRunner::class)
class StartTest : StubServerTest() {

    @Before
    fun signPackage() {
        // The host's part, as a phone does: the installed package carries a signing certificate.
        val signing = Shadow.newInstanceOf(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature("0102030405")))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
    }

    private fun signedIn(): MainActivity {
        AccountStore.saveAccount(app, Account().apply { userId = 1; userName = "Ann Ivanova"; accessToken = "stub-token-ann" })
        AccountStore.setActiveAccountId(app, 1)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun withoutAnAccountSignInOpens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withAnAccountTheProfileShowsTheUsersName() {
        val activity = signedIn()
        awaitMain { activity.findViewById<TextView>(R.id.text_name)?.text?.toString() == "Ann Ivanova" }
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        nav.selectedItemId = R.id.nav_groups
        awaitMain { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment != null }
    }
}
