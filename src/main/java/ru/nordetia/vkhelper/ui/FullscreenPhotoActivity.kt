package ru.nordetia.vkhelper.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import app.community.impl.CommunityInjectorHolderImpl
import app.community.model.CommunityInjectorHolder
import com.squareup.picasso.Picasso
import photos.FullscreenClickListener
import photos.InjectingActivity
import ru.nordetia.vkhelper.R

/**
 * One photo full screen: the size that fits the screen is shown, and a tap opens the original in
 * the browser. Opened by the album-photo and liked-photo lists through [createIntent].
 */
class FullscreenPhotoActivity : InjectingActivity() {

    // Set by the DI component when the context becomes available (Hilt base photos.InjectingActivity).
    @JvmField
    var analytics: CommunityInjectorHolder = CommunityInjectorHolderImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_photo)
        val photo = findViewById<ImageView>(R.id.photo)!!
        Picasso.get().load(intent.getStringExtra(EXTRA_PHOTO_URI)).error(R.drawable.ic_broken_image).into(photo)
        photo.setOnClickListener(FullscreenClickListener(this, intent.getStringExtra(EXTRA_ORIGINAL_URI)))
    }

    fun openPhoto(url: String?) {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return))
        if (view.resolveActivity(packageManager) != null) {
            startActivity(view)
        } else {
            Toast.makeText(this, R.string.err_no_browser_app, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        var classInitMarker = 0

        private const val EXTRA_ORIGINAL_URI = "ru.nordetia.vkhelper.original_uri"
        private const val EXTRA_PHOTO_URI = "ru.nordetia.vkhelper.photo_uri"

        /** [photoUri] is the size to show, [originalUri] the largest one. */
        @JvmStatic
        fun createIntent(activity: Activity, originalUri: String, photoUri: String?): Intent =
            Intent(activity, FullscreenPhotoActivity::class.java)
                .putExtra(EXTRA_ORIGINAL_URI, originalUri)
                .putExtra(EXTRA_PHOTO_URI, photoUri)
    }
}
