/*
 * Click handler for tapping a whole account row: it captures the row's view holder and Account
 * when the row is bound and, on click, reports that account's userId as selected.
 */
package app.accounts.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import account.Account;

public final class AccountSelectClickListener implements View.OnClickListener
{
    public final AccountsAdapter.AccountViewHolder holder;
    public final Account item;
    
    public AccountSelectClickListener(final AccountsAdapter.AccountViewHolder holder, final Account item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View it) {
        final AccountsAdapter.AccountViewHolder holder = this.holder;
        final Account item = this.item;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The null checks above throw before the listener is reached if either captured value is
        // null.
        holder.listener.onAccountSelected(item.userId);
    }
}
