/*
 * Handles the add-account button of the account switcher dialog: it logs an analytics event and
 * opens AuthActivity with the boolean extra addAccount set to true.
 */
package app.accounts.ui;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import app.community.model.CommunityInjectorHolder;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.auth.AuthActivity;

public final class AddAccountClickListener implements View.OnClickListener
{
    public final AccountSwitcherDialog fragment;
    
    public AddAccountClickListener(final AccountSwitcherDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        final AccountSwitcherDialog fragment = this.fragment;
        final int default_VALUE = AccountSwitcherDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(fragment.getAnalytics(), "accounts_add_one_more_account_click", null, 2, null);
        // This is the wrapped context set at attach. When it is null, the click only logs the
        // event and opens nothing; the analytics call above still needs the analytics field to be
        // set.
        final ContextWrapper context = fragment.context;
        if (context != null) {
            AuthActivity.Companion companion = AuthActivity.Companion;
            final Intent putExtra = new Intent(context, AuthActivity.class).putExtra("addAccount", true);
            fragment.startActivity(putExtra);
        }
    }
}
