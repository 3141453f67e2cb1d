/*
 * A single click listener class serves four screens. kind selects the branch, and target is cast
 * to that branch's type, so a kind that does not match its target fails with ClassCastException on
 * click. Kind 0 logs analytics and starts a purchase from SKU JSON saved in shared preferences.
 * Kind 1 passes the view holder's adapter position to its listener. Kind 2 opens the account
 * switcher, and every other kind opens the post filter's date picker.
 */
package app.ui.sheets;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.accounts.ui.AccountSwitcherDialog;

import app.community.model.CommunityInjectorHolder;

import app.feed.PostsFilterFragment;

import app.messages.ConversationAdapter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.MainActivity;
import ru.nordetia.vkhelper.ui.main.subscription.SubscriptionDialog;
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SubscriptionDialog subscriptionDialog = (SubscriptionDialog) target;
                // A null target throws here, before any analytics event is sent.
                Intrinsics.checkNotNullParameter(subscriptionDialog, "this$0");
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(subscriptionDialog.getAnalytics(), "subscription_subscribe_click", null, 2, null);
                FragmentActivity hostActivity = subscriptionDialog.requireActivity();
                // The billing client and stored SKU belong to MainActivity, so any other host
                // throws IllegalArgumentException, after the first click event has already been
                // logged.
                if (!(hostActivity instanceof MainActivity)) {
                    throw new IllegalArgumentException("Wrong activity passed. Require MainActivity.");
                }

                MainActivity mainActivity = (MainActivity) hostActivity;
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(mainActivity.getAnalytics(), "subscription_gp_dialog_show", null, 2, null);
                // The value comes from private preferences. A missing or empty string leaves
                // skuDetails null, and malformed JSON is rethrown as IllegalStateException.
                String skuJson = mainActivity.getSharedPreferences("ru.nordetia.vkhelper.appPref", Context.MODE_PRIVATE).getString("sku_detail_lite_tariff", null);
                SkuDetails skuDetails;
                if (skuJson == null || skuJson.length() == 0) {
                    skuDetails = null;
                } else {
                    try {
                        skuDetails = new SkuDetails(skuJson);
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }

                // Without a stored SKU no purchase screen opens and the click ends with
                // IllegalStateException.
                if (skuDetails == null) {
                    throw new IllegalStateException("SKU details is null.");
                } else {
                    BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n            .setSkuDetails(skuDetails)\n            .build()");
                    BillingClient billingClient = mainActivity.billingClient;
                    // If Intrinsics.l returns, throw null raises NullPointerException, so a null
                    // billingClient always ends the click with an exception.
                    if (billingClient != null) {
                        // The billing flow is launched against the activity, not the dialog.
                        billingClient.launchBillingFlow(mainActivity, params);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                }
                break;
            case 1:
                ConversationAdapter.ConversationViewHolder holder = (ConversationAdapter.ConversationViewHolder) target;
                int zero = ConversationAdapter.ConversationViewHolder.ZERO;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Negative positions are ignored. The position is read again for the call.
                if (holder.getAdapterPosition() > -1) {
                    int position = holder.getAdapterPosition();
                    holder.listener.onItemClick(position);
                }
                break;
            case 2:
                ProfileFragment profileFragment = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(profileFragment.getAnalytics(), "profile_accounts_click", null, 2, null);
                // A new dialog instance is created on every click and is shown through the parent
                // fragment manager under the tag accountDialog.
                new AccountSwitcherDialog().show(profileFragment.getParentFragmentManager(), "accountDialog");
                break;
            default:
                PostsFilterFragment filterFragment = (PostsFilterFragment) target;
                int defaultSourceId = PostsFilterFragment.DEFAULT_SOURCE_ID;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                // The value 2 is stored before showDatePicker is called, so it is already in place
                // when the picker runs.
                filterFragment.pendingDateTarget = 2;
                filterFragment.showDatePicker();
                break;
        }
    }
}
