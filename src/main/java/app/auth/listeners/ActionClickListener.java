/*
 * One click listener class serves two screens, and the type code given at construction picks the
 * branch. Type 0 treats target as an AuthActivity, logs the login click and starts login. Any
 * other type treats target as a SettingsFragment and opens the subscription management page in an
 * external app. The object passed as target must match the type, or the cast throws
 * ClassCastException.
 */
package app.auth.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.community.model.CommunityInjectorHolder;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.auth.AuthActivity;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;

public final class ActionClickListener implements View.OnClickListener
{
    public final int type;
    public final Object target;
    
    public ActionClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View it) {
        switch (type) {
            case 0: {
                final AuthActivity activity = (AuthActivity)target;
                final AuthActivity.Companion companion = AuthActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(activity.analytics, "startapp_login_click", null, 2, null);
                activity.startLogin();
                break;
            }
            default: {
                final SettingsFragment settingsFragment = (SettingsFragment)target;
                final int default_STATE = SettingsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(settingsFragment.getAnalytics(), "settings_manage_sub_in_store_click", null, 2, null);
                // The URL comes from a string resource template, filled with the application id
                // and the subscription product id.
                final String urlString = settingsFragment.getString(R.string.ph_subscription_url, new Object[] { "com.example.vkhelper", "lite_tariff" });
                Intrinsics.checkNotNullExpressionValue(urlString, "getString(\n            R.string.ph_subscription_url,\n            BuildConfig.APPLICATION_ID,\n            BillingConstants.SKU_SUB_LITE_TARIFF\n        )");
                final Context context = settingsFragment.requireContext();
                // FLAG_ACTIVITY_NEW_TASK is added, so the viewer opens in its own task.
                final Intent addFlags = new Intent("android.intent.action.VIEW", Uri.parse(urlString)).addFlags(268435456);
                Intrinsics.checkNotNullExpressionValue(addFlags, "Intent(Intent.ACTION_VIEW, Uri.parse(url))\n                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)");
                // The code first checks that some app can handle the VIEW intent, because
                // startActivity throws ActivityNotFoundException when none can; if no app is
                // found, a short toast is shown.
                final boolean b = addFlags.resolveActivity(context.getPackageManager()) != null;
                if (b) {
                    context.startActivity(addFlags);
                }
                else {
                    Toast.makeText(context, R.string.err_no_browser_app, 0).show();
                }
                break;
            }
        }
    }
}
