/*
 * Shows a bottom sheet that offers a subscription, filled from product details cached as JSON in
 * shared preferences. onCreateView inflates the layout and builds the binding. onViewCreated runs
 * after it, reads the cached details, and fills the description and price. When nothing is cached
 * it shows a toast and navigates up instead. The analytics holder must be assigned before
 * onViewCreated, because getAnalytics throws while it is null. Clicks on the subscribe button and
 * the close icon go to listeners that receive this dialog.
 */
package ru.nordetia.vkhelper.ui.main.subscription;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import app.binding.SubscriptionBinding;
import app.community.model.CommunityInjectorHolder;
import ru.nordetia.vkhelper.R;
import app.ui.sheets.ActionClickListener;
import app.ui.sheets.DialogClickListener;
import app.ui.sheets.InjectableBottomSheet;

public final class SubscriptionDialog extends InjectableBottomSheet {

    /**
     * Set in onCreateView and read in onViewCreated, which relies on onCreateView having returned
     * normally first.
     */
    public SubscriptionBinding binding;

    /**
     * Nothing in this class assigns it, so it must be set from outside before onViewCreated, or
     * the first getAnalytics call throws.
     */
    public CommunityInjectorHolder analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_disable_ads, container, false);
        // Each view is looked up in turn; the first missing one is reported by its resource name.
        int missingId = R.id.cancelInfo;
        AppCompatTextView cancelInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.cancelInfo);
        if (cancelInfo != null) {
            missingId = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (close != null) {
                missingId = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                if (description != null) {
                    missingId = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        missingId = R.id.price;
                        TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                        if (price != null) {
                            missingId = R.id.subscribeBtn;
                            Button subscribeBtn = (Button) ViewBindings.findChildViewById(view, R.id.subscribeBtn);
                            if (subscribeBtn != null) {
                                // The inflated view is itself the root, so this cast holds only
                                // while dialog_disable_ads has a ConstraintLayout as its top
                                // element.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new SubscriptionBinding(root, cancelInfo, close, description, name, price,
                                        subscribeBtn);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId still holds that view's ID. For
        // example, if description and name were found but price was not, the message names
        // R.id.price.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView() has run, so binding is null from here on and later callers must
        // not assume it is set.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called first, before the cached details are checked, so it runs whether the dialog stays
        // open or closes at once.
        CommunityInjectorHolder.InjectorFactory.bindCommunityMembers(getAnalytics(), "SubscriptionDialog", null, 2, null);
        SharedPreferences preferences = requireContext().getSharedPreferences("ru.nordetia.vkhelper.appPref", Context.MODE_PRIVATE);
        // The stored value is the JSON text that SkuDetails parses below, and null means nothing
        // was stored under this key.
        String resId = preferences.getString("sku_detail_lite_tariff", null);
        // Without details the dialog has no price to show. It reports the error, logs a not-ready
        // event and closes itself, and the return keeps the binding from being filled.
        if (resId == null || resId.isEmpty()) {
            Toast.makeText(getContext(), R.string.err_sub_details_not_ready, Toast.LENGTH_LONG).show();
            CommunityInjectorHolder.InjectorFactory.bindCommunityView(getAnalytics(), "subscription_details_not_ready",
                    null, 2, null);
            NavController controller = NavHostFragment.findNavController(this);
            controller.navigateUp();
            return;
        }
        SkuDetails skuDetails;
        try {
            // A stored string that is not valid JSON is rethrown as an IllegalArgumentException
            // wrapping the JSONException. It leaves onViewCreated instead of closing the dialog
            // the way the empty case does.
            skuDetails = new SkuDetails(resId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(getAnalytics(), "subscription_details_ready", null, 2,
                null);
        binding.description.setText(skuDetails.getDescription());
        // The price text is the ph_price string resource with the store's formatted price as its
        // argument.
        binding.price.setText(getString(R.string.ph_price, skuDetails.getPrice()));
        binding.subscribeBtn.setOnClickListener(new ActionClickListener(this, 0));
        binding.close.setOnClickListener(new DialogClickListener(this, 0));
    }

    /**
     * Backs every analytics call in onViewCreated and throws a NullPointerException rather than
     * returning null.
     */
    public CommunityInjectorHolder getAnalytics() {
        if (analytics == null) {
            throw new NullPointerException("analytics has not been initialized");
        }
        return analytics;
    }
}
