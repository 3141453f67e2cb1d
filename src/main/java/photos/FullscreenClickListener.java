/*
 * Click listener fixed to one photo URL at construction; each click passes that same URL to the
 * activity's openPhoto.
 */
package photos;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.FullscreenPhotoActivity;

public final class FullscreenClickListener implements View.OnClickListener {
	public final FullscreenPhotoActivity activity;
	public final String photoUrl;

	public FullscreenClickListener(FullscreenPhotoActivity activity, String str) {
		this.activity = activity;
		this.photoUrl = str;
	}

	@Override
	public final void onClick(View view) {
		FullscreenPhotoActivity activity = this.activity;
		String photoUrl = this.photoUrl;
		int marker = FullscreenPhotoActivity.classInitMarker;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Only the activity is null-checked; the URL is passed on as stored, null included.
		activity.openPhoto(photoUrl);
	}
}
