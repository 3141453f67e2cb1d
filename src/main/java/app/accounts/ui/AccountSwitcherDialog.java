/*
 * Shows a dialog that lists the stored accounts so the user can switch to one, delete one or start
 * adding another. onCreateView inflates the layout and builds the binding. onViewCreated then
 * loads the accounts from AccountStore, logs an analytics event and attaches an AccountsAdapter.
 * The adapter's listener either reports a selection as a fragment result and dismisses the dialog,
 * or deletes an account and reloads the list. The binding field holds a value only between
 * onCreateView and onDestroyView, and every method that touches it asserts that it is non-null.
 */
package app.accounts.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.focus.AccountStore;

import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import account.Account;

import app.community.model.CommunityInjectorHolder;
import app.community.impl.CommunityInjectorHolderImpl;

import app.binding.ListButtonBinding;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import androidx.core.os.BundleKt;


import androidx.fragment.app.FragmentKt;

import ru.nordetia.vkhelper.R;

/**
 * Extends HiltDialogFragment, so the context field is set and injection runs at attach time,
 * before onCreateView and onViewCreated read them.
 */
public final class AccountSwitcherDialog extends HiltDialogFragment
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null before onCreateView and after onDestroyView, so any use outside that window fails the
     * null check.
     */
    public ListButtonBinding binding;
    public AccountsAdapter adapter;
    /**
     * Assigned from outside this class; getAnalytics throws if it is still null.
     */
    public CommunityInjectorHolder analytics;
    
    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        // requestFeature only works before the window's content is set, so the title bar is
        // removed here while the dialog is being created.
        final Dialog onCreateDialog = super.onCreateDialog(bundle);
        final Dialog get = onCreateDialog;
        final Window window = get.getWindow();
        final Window onCreateDialog2 = window;
        if (onCreateDialog2 != null) {
            // Window.FEATURE_NO_TITLE
            onCreateDialog2.requestFeature(1);
        }
        return onCreateDialog;
    }

    /**
     * Shows the empty-state text (VISIBLE) when the list is empty and hides it (GONE) otherwise.
     * It runs on the first load and again after each deletion.
     */
    public final void updateEmptyState(final List<Account> list) {
        if (!list.isEmpty()) {
            final ListButtonBinding binding = this.binding;
            Intrinsics.checkNotNull((Object)binding);
            binding.emptyText.setVisibility(8);
        }
        else {
            final ListButtonBinding in = this.binding;
            Intrinsics.checkNotNull((Object)in);
            in.emptyText.setVisibility(0);
        }
    }

    /**
     * Each analytics call in this dialog and in AddAccountClickListener goes through here, so a
     * missing injection surfaces as an uninitialized-property exception instead of a null
     * dereference.
     */
    public final CommunityInjectorHolder getAnalytics() {
        final CommunityInjectorHolder analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the container; the returned root is
        // attached by the fragment machinery.
        final View inflate = inflater.inflate(R.layout.dialog_account_switcher, viewGroup, false);
        // Id of the view that is looked up last, reported when it is missing
        int missingId = R.id.accountsList;
        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.accountsList);
        if (recyclerView != null) {
            missingId = R.id.addAccount;
            final MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(inflate, R.id.addAccount);
            if (materialButton != null) {
                missingId = R.id.dialogTitle;
                final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.dialogTitle);
                if (textView != null) {
                    missingId = R.id.noAnotherAccounts;
                    final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.noAnotherAccounts);
                    if (textView2 != null) {
                        // Reached only when all four views exist; the root is cast to
                        // LinearLayout, so the layout's root must be one.
                        this.binding = new ListButtonBinding((LinearLayout)inflate, recyclerView, materialButton, textView, textView2);
                        // Uses the wrapped context field, which the base class sets during attach.
                        recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(this.context));
                        final ListButtonBinding in = this.binding;
                        Intrinsics.checkNotNull((Object)in);
                        // The add-account button logs an event and opens the sign-in screen
                        // through AddAccountClickListener.
                        in.button.setOnClickListener((View.OnClickListener)new AddAccountClickListener(this));
                        final ListButtonBinding in2 = this.binding;
                        Intrinsics.checkNotNull((Object)in2);
                        final LinearLayout root = in2.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return (View)root;
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if noAnotherAccounts is absent, the
        // message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed view hierarchy; a later updateEmptyState
        // call would then fail its null check.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Dialog dialog;
        // Either the dialog or its window can be null, and in that case the size is left as it
        // was; the layout is reapplied on every resume.
        if (null != (dialog = this.getDialog())) {
            final Window get = dialog.getWindow();
            final Window onResume = get;
            if (null != onResume) {
                // MATCH_PARENT width, WRAP_CONTENT height
                get.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Context context = this.context;
        // When the context is null, nothing is loaded or bound and the list stays empty.
        if (context != null) {
            final List<Account> accounts = AccountStore.getAccounts(context);
            this.updateEmptyState(accounts);
            final CommunityInjectorHolder analytics = this.getAnalytics();
            // The logged count is one more than the number of stored accounts; with two stored
            // accounts, account_count is sent as 3.
            final Integer size = accounts.size() + 1;
            final Map map = MapsKt.mapOf(new Pair<>("account_count", size));
            ((CommunityInjectorHolderImpl)analytics).bindCommunityMembers("AccountsDialog", map);
            this.adapter = new AccountsAdapter(accounts, (AccountsAdapter.AccountListener)new AccountsAdapter.AccountListener() {
                @Override
                public void onAccountSelected(final long userId) {
                    // Logs the click, hands the chosen userId to whoever listens for the result
                    // key result_account_dialog, and then closes the dialog.
                    CommunityInjectorHolder.InjectorFactory.bindCommunityView(getAnalytics(), "accounts_select_another_click", null, 2, null);
                    final AccountSwitcherDialog this$0 = AccountSwitcherDialog.this;
                    final Pair[] pairs = new Pair[1];
                    final Long id = userId;
                    pairs[0] = new Pair<>("account_dialog_selected_user_id", id);
                    FragmentKt.setFragmentResult(this$0, "result_account_dialog", BundleKt.bundleOf(pairs));
                    AccountSwitcherDialog.this.dismiss();
                }
                
                @Override
                public void onAccountDeleted(final long userId) {
                    CommunityInjectorHolder.InjectorFactory.bindCommunityView(getAnalytics(), "accounts_delete_account_click", null, 2, null);
                    final Context ctx = context;
                    Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                    // The account is removed from the store first, and the whole list is then
                    // reread, so the adapter shows exactly what the store now holds.
                    AccountStore.removeAccount(ctx, userId);
                    final AccountSwitcherDialog this$0 = AccountSwitcherDialog.this;
                    final AccountsAdapter adapter = this$0.adapter;
                    if (adapter != null) {
                        final Context ctx2 = context;
                        Intrinsics.checkNotNullExpressionValue(ctx2, "ctx");
                        adapter.accounts = AccountStore.getAccounts(ctx2);
                        // Every row is redrawn because the reread list may differ at any position.
                        adapter.notifyDataSetChanged();
                        // The empty state is checked again, so deleting the last account shows the
                        // empty text.
                        this$0.updateEmptyState(adapter.accounts);
                    }
                }
            });
            final ListButtonBinding binding = this.binding;
            Intrinsics.checkNotNull((Object)binding);
            // The binding must still exist here; it is filled in onCreateView, which runs before
            // this method.
            binding.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
        }
    }
}
