/*
 * Feeds a RecyclerView with one row per Account. onCreateViewHolder inflates the item layout and
 * wraps it in an AccountViewHolder that looks up the row's child views once. onBindViewHolder
 * fills in the name and photo and attaches new select and delete listeners for that row's account.
 * All clicks reach the single AccountListener passed to the constructor. The owner may replace the
 * public accounts list, but must then notify the adapter.
 */
package app.accounts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ConstraintCardBinding;

import ru.nordetia.vkhelper.R;

import account.Account;

public final class AccountsAdapter extends RecyclerView.Adapter
{
    /**
     * Shared by every view holder; both kinds of click are reported here with the account's
     * userId.
     */
    public final AccountListener listener;
    /**
     * The dialog replaces this list after a deletion; without a following notify call, the rows
     * would show stale data.
     */
    public List<Account> accounts;
    
    public AccountsAdapter(final List<Account> accounts, final AccountListener accountListener) {
        this.accounts = accounts;
        this.listener = accountListener;
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, so the cast to AccountViewHolder holds.
        final AccountViewHolder accountViewHolder = (AccountViewHolder)holder;
        Intrinsics.checkNotNullParameter(accountViewHolder, "holder");
        final Account item = this.accounts.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        // New listeners are created on each bind, so a recycled row always reports the account it
        // currently shows.
        accountViewHolder.binding.getRoot().setOnClickListener((View.OnClickListener)new AccountSelectClickListener(accountViewHolder, item));
        accountViewHolder.binding.button.setOnClickListener((View.OnClickListener)new AccountDeleteClickListener(accountViewHolder, item));
        // Picasso loads the photo asynchronously into the image view, with no completion callback.
        Picasso.get().load(item.photoUrl).into(accountViewHolder.binding.image, null);
        accountViewHolder.binding.title.setText((CharSequence)item.userName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the same layout, and viewType is ignored.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new AccountViewHolder(inflate, this.listener);
    }

    public interface AccountListener
    {
        void onAccountDeleted(final long userId);
        
        void onAccountSelected(final long userId);
    }
    
    /**
     * Looks up the row's required child views once, when the holder is created, and keeps them in
     * binding for every later bind.
     */
    public static final class AccountViewHolder extends RecyclerView.ViewHolder
    {
        public final ConstraintCardBinding binding;
        public final AccountsAdapter.AccountListener listener;
        
        public AccountViewHolder(final View itemView, final AccountsAdapter.AccountListener listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
            // Id of the view that is looked up last, reported when it is missing
            int missingId = R.id.accountName;
            final TextView textView = (TextView)ViewBindings.findChildViewById(itemView, R.id.accountName);
            if (textView != null) {
                missingId = R.id.accountPhoto;
                final ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(itemView, R.id.accountPhoto);
                if (shapeableImageView != null) {
                    missingId = R.id.deleteAccount;
                    final MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(itemView, R.id.deleteAccount);
                    if (materialButton != null) {
                        // Reached only when all three views exist; the row's root view must be a
                        // ConstraintLayout.
                        this.binding = new ConstraintCardBinding((ConstraintLayout)itemView, textView, shapeableImageView, materialButton);
                        return;
                    }
                }
            }
            // If, for example, deleteAccount is absent, the message names that id.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
    }
}
