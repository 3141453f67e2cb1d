/*
 * Runs all its work on the click, in this order: analytics, account store, cookies, then
 * navigation. The activity is finished only after AuthActivity has been started.
 */
package settingsui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;

import app.community.model.CommunityInjectorHolder;
import app.focus.AccountStore;

import ru.nordetia.vkhelper.ui.auth.AuthActivity;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;

/**
 * Settings "log out": removes the active account and its cookies, opens sign-in and finishes the
 * activity (the same steps as the re-auth path in presentation/DispatchObserver).
 */
public final class LogoutListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public LogoutListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(fragment.getAnalytics(), "settings_logout_click", null, 2, null);
        Activity activity = fragment.requireActivity();
        Long accountId = AccountStore.getActiveAccountId(activity);
        // With no active account the store is left alone, but cookies are still cleared and
        // sign-in still opens.
        if (accountId != null) {
            AccountStore.removeAccount(activity, accountId.longValue());
            // Clears the active id after removing that account.
            AccountStore.setActiveAccountId(activity, null);
        }
        // With a null callback the removal is not waited for, so AuthActivity can start before it
        // completes.
        CookieManager.getInstance().removeAllCookies(null);
        activity.startActivity(new Intent(activity, AuthActivity.class));
        activity.finish();
    }
}
