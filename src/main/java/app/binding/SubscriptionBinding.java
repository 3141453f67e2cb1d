/*
 * Holds direct references to the views of the disable-ads dialog layout, so the dialog reads them
 * as fields instead of looking each one up; getRoot gives ViewBinding users the layout's top
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** ViewBinding of layout/dialog_disable_ads, built by SubscriptionDialog.onCreateView. */
public final class SubscriptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView cancelInfo;
    public final ImageView close;
    public final TextView description;
    public final TextView name;
    public final TextView price;
    public final Button subscribeBtn;

    /**
     * Stores each view exactly as given, with no checks, so which view lands in which field
     * depends only on the caller's argument order.
     */
    public SubscriptionBinding(ConstraintLayout root, AppCompatTextView cancelInfo, ImageView close, TextView description,
            TextView name, TextView price, Button subscribeBtn) {
        this.root = root;
        this.cancelInfo = cancelInfo;
        this.close = close;
        this.description = description;
        this.name = name;
        this.price = price;
        this.subscribeBtn = subscribeBtn;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout the constructor received, the view a fragment hands
        // back from onCreateView.
        return root;
    }
}
