package settingsui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ru.nordetia.vkhelper.R;

/** Opens a link in a browser, as the FAQ button does; with no browser, a toast. */
final class LinkOpener {
    private LinkOpener() {}

    static void open(Context context, String url) {
        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (it.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(it);
            return;
        }
        Toast.makeText(context, R.string.err_no_browser_app, Toast.LENGTH_SHORT).show();
    }
}
