/*
 * A click passes the event name and the fragment's analytics to bindCommunityView, then starts a
 * chooser for a plain-text ACTION_SEND carrying the app_download_link string.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.community.model.CommunityInjectorHolder;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;

/** Settings "share the app": a chooser to send the app's store link as text. */
public final class ShareAppListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public ShareAppListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(fragment.getAnalytics(), "settings_share_click", null, 2, null);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_download_link));
        // A null chooser title lets the system use its default title, and the chooser lists the
        // apps that accept plain text.
        fragment.startActivity(Intent.createChooser(send, null));
    }
}
