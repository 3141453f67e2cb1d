/*
 * Handles the settings privacy-policy click: it logs an analytics event, then opens the
 * privacy_policy_link string. LinkOpener shows a toast when no app can open it.
 */
package settingsui;

import android.content.Context;
import android.view.View;

import app.community.model.CommunityInjectorHolder;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;

/** Settings "privacy policy": opens the policy's page. */
public final class PrivacyPolicyListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final Context context;

    public PrivacyPolicyListener(SettingsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Logged before the link opens, so the event is recorded even when only the toast appears.
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(fragment.getAnalytics(), "settings_privacy_policy_click", null, 2, null);
        LinkOpener.open(context, fragment.getString(R.string.privacy_policy_link));
    }
}
