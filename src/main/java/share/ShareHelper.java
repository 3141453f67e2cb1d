package share;

import android.content.Context;
import android.content.Intent;

import ru.nordetia.vkhelper.R;

/** Missing class, written from its caller (ui/profile/ShareClickHandler): shares the app's store link as text. */
public final class ShareHelper {
    public static void share(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_download_link));
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
