package ru.nordetia.vkhelper.ui.main

import account.Account
import android.app.Application
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.focus.AccountStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.PicassoProvider
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.user.StubServerTest
import testing.awaitMain

/** MainActivity started as a phone starts it (VkHelperApp and its DI component), on the stub server. */
abstract class AppCase : StubServerTest() {

    @Before
    fun signPackage() = hostSetUp(app)

    companion object {
        /** The host's part, as a phone does: the package is signed and Picasso's provider runs. */
        fun hostSetUp(app: Application) {
            val signing = Shadow.newInstanceOf(SigningInfo::class.java)
            Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature("0102030405")))
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
            // Picasso's provider, which Robolectric does not start, gives it the context.
            Robolectric.setupContentProvider(PicassoProvider::class.java)
        }
    }

    /** MainActivity with the stub's user 1 saved as the active account. */
    protected fun signedIn(): MainActivity {
        AccountStore.saveAccount(app, Account().apply { userId = 1; userName = "Ann Ivanova"; accessToken = "stub-token-ann" })
        AccountStore.setActiveAccountId(app, 1)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    protected fun MainActivity.navController() =
        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    protected fun MainActivity.destination() = resources.getResourceEntryName(navController().currentDestination!!.id)

    /** The screen the current tab shows. */
    protected fun MainActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** Taps the row at [position] once it is laid out. */
    protected fun RecyclerView.clickRow(position: Int) {
        awaitMain { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    protected fun MainActivity.openTab(tab: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = tab
        awaitMain { navController().graph.id == tab }
    }
}
