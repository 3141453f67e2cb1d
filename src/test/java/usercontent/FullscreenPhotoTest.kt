/*
 * Opens the full-screen photo activity with the intent a photo tap in the album list builds. It
 * checks that a tap on the photo starts a view intent for the original link.
 */
package usercontent

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.FullscreenPhotoActivity

@RunWith(RobolectricTestRunner::class)
class FullscreenPhotoTest : StubCase() {
    @Test
    fun aPhotoOpensFullScreenAndATapOpensTheOriginal() {
        val original = "https://example.org/photo_big.jpg"
        // Registers a handler for a view intent on the original link, so the package manager can
        // resolve that intent in the test.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(original)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // Picasso's provider, which Robolectric does not start, gives it the context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // A plain activity serves as the context that builds the intent.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        // what a photo tap in the album-photo list starts
        val intent = FullscreenPhotoActivity.createIntent(list, original, baseUrl.replace("/method/", "/img/photo.png"))
        val activity = Robolectric.buildActivity(FullscreenPhotoActivity::class.java, intent).setup().get()
        activity.findViewById<ImageView>(R.id.photo)!!.performClick()
        // Robolectric records the started intent instead of opening a browser.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(original, opened.dataString)
    }
}
