/*
 * One click listener class serves two screens, and the type code picks the branch. Type 0 casts
 * target to AuthActivity and extra to the auth URL string, then loads that URL in the activity's
 * web view. Any other type casts target to SettingsFragment and extra to a Context, logs an event
 * and opens the developer group link in an external app. Both target and extra must match the
 * branch, or the casts throw.
 */
package app.auth.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.binding.ActivityAuthBinding;

import app.community.model.CommunityInjectorHolder;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.auth.AuthActivity;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;

public final class LinkClickListener implements View.OnClickListener
{
    public final int type;
    public final Object extra;
    public final Object target;
    
    public LinkClickListener(final Object target, final Object extra, final int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View it) {
        switch (type) {
            case 0: {
                final AuthActivity activity = (AuthActivity)target;
                final String s = (String)extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(s, "$authUrl");
                // If the activity's binding is still null, an uninitialized-property exception is
                // thrown instead of loading the URL.
                final ActivityAuthBinding binding = activity.binding;
                if (binding != null) {
                    binding.webView.loadUrl(s);
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                final SettingsFragment settingsFragment = (SettingsFragment)target;
                // The browser check and the launch both use this captured context rather than the
                // fragment's own.
                final Context context = (Context)extra;
                final int default_STATE = SettingsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(settingsFragment.getAnalytics(), "settings_dev_group_click", null, 2, null);
                final String urlString = settingsFragment.getString(R.string.vkGroupLink);
                Intrinsics.checkNotNullExpressionValue(urlString, "getString(R.string.vkGroupLink)");
                final Intent addFlags = new Intent("android.intent.action.VIEW", Uri.parse(urlString)).addFlags(268435456);
                Intrinsics.checkNotNullExpressionValue(addFlags, "Intent(Intent.ACTION_VIEW, Uri.parse(url))\n                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)");
                // When no app can handle the link, a short toast is shown; without this check,
                // startActivity would throw ActivityNotFoundException.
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
