/*
 * Builds the settings screen from the inflated layout. It titles the host toolbar when the host is
 * MainActivity, collects the required child views into a binding, loads the developer group photo
 * and attaches a click listener to each action button. The theme label comes from the defaultTheme
 * value in the app's shared preferences and is reread once the view exists and again when request
 * code 1 returns a result. Whether the disable-ads button appears depends on a cached SKU JSON
 * string in the same preferences. Of the injected fields, only analytics is read, through
 * getAnalytics in onResume.
 */
package ru.nordetia.vkhelper.ui.main.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import api.RemoteDataSource;

import api2.VkService;

import app.community.model.CommunityInjectorHolder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.SettingsBinding;

import androidx.viewbinding.ViewBindings;

import app.auth.listeners.LinkClickListener;
import app.auth.listeners.ActionClickListener;

import listeners.ChangeThemeListener;
import ad.ui.ClickHandler;
import listeners.ShareAppListener;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.MainActivity;

import settingsui.AskQuestionListener;
import settingsui.BaseSettingsFragment;
import settingsui.LogoutListener;
import settingsui.PrivacyPolicyListener;
import settingsui.SubscribeDeveloperGroupListener;

public final class SettingsFragment extends BaseSettingsFragment {
    public static final int DEFAULT_STATE;
    public VkService groupsRepository;
    public RemoteDataSource friendsRepository;
    /**
     * Never assigned in this class and read only through getAnalytics.
     */
    public CommunityInjectorHolder analytics;
    /**
     * Null until onCreateView has found every required view; updateThemeLabel and the listener
     * setup depend on it, and each access throws via checkNotNull while it is null.
     */
    public SettingsBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Does nothing while the fragment's context field is null. Otherwise it reads defaultTheme and
     * picks the label: a missing key yields the default -1 and shows auto, 1 shows light, 2 shows
     * dark, and any other stored number, for example 0 or 3, falls through to the messages string.
     * Calling it before onCreateView throws, because binding is still null.
     */
    public final void updateThemeLabel() {
        Context context = this.context;
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE; the same preference file holds the SKU entry read in
            // onCreateView.
            int theme = context.getSharedPreferences("ru.nordetia.vkhelper.appPref", 0).getInt("defaultTheme", -1);
            Intrinsics.checkNotNull(binding);
            binding.defaultThemeValue.setText(theme != -1
                    ? theme != 1 ? theme != 2 ? ru.nordetia.vkhelper.R.string.messages : ru.nordetia.vkhelper.R.string.dark
                    : ru.nordetia.vkhelper.R.string.light : ru.nordetia.vkhelper.R.string.auto);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not checked, so any result for request code 1, including a
        // cancelled one, rereads the stored theme; other request codes are ignored.
        if (requestCode == 1) {
            updateThemeLabel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity fragmentActivity = getActivity();
        // Any host that is not MainActivity, or no host at all, leaves the toolbar title
        // untouched; instanceof is false for null.
        boolean isMainActivity = fragmentActivity instanceof MainActivity;
        SkuDetails details = null;
        MainActivity activity;
        if (isMainActivity) {
            activity = (MainActivity) fragmentActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            Toolbar toolbar = activity.toolBar;
            // A MainActivity whose toolBar is still null throws
            // UninitializedPropertyAccessException here instead of skipping the title, so view
            // creation fails.
            if (toolbar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolBar");
                throw null;
            }
            toolbar.setTitle(activity.getString(ru.nordetia.vkhelper.R.string.settings));
        }
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        View view = inflater.inflate(ru.nordetia.vkhelper.R.layout.fragment_settings, container, false);
        // id follows each lookup, so the NullPointerException at the end of the method names the
        // first required view missing from the layout; every lookup must succeed before the
        // binding is built.
        int id = ru.nordetia.vkhelper.R.id.askQuestion;
        Button askQuestion = (Button) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.askQuestion);
        if (askQuestion != null) {
            id = ru.nordetia.vkhelper.R.id.btnShareApp;
            Button btnShareApp = (Button) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.btnShareApp);
            if (btnShareApp != null) {
                id = ru.nordetia.vkhelper.R.id.changeTheme;
                LinearLayout changeTheme = (LinearLayout) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.changeTheme);
                if (changeTheme != null) {
                    id = ru.nordetia.vkhelper.R.id.defaultThemeValue;
                    TextView defaultThemeValue = (TextView) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.defaultThemeValue);
                    if (defaultThemeValue != null) {
                        id = ru.nordetia.vkhelper.R.id.disableAdsBtn;
                        Button disableAdsBtn = (Button) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.disableAdsBtn);
                        if (disableAdsBtn != null) {
                            id = ru.nordetia.vkhelper.R.id.ivDeveloperGroupPhoto;
                            ShapeableImageView ivDeveloperGroupPhoto = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                    ru.nordetia.vkhelper.R.id.ivDeveloperGroupPhoto);
                            if (ivDeveloperGroupPhoto != null) {
                                id = ru.nordetia.vkhelper.R.id.logoutButton;
                                Button logoutButton = (Button) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.logoutButton);
                                if (logoutButton != null) {
                                    id = ru.nordetia.vkhelper.R.id.manageSubscriptionBtn;
                                    Button manageSubscriptionBtn = (Button) ViewBindings.findChildViewById(view,
                                            ru.nordetia.vkhelper.R.id.manageSubscriptionBtn);
                                    if (manageSubscriptionBtn != null) {
                                        id = ru.nordetia.vkhelper.R.id.showDeveloperGroup;
                                        LinearLayout showDeveloperGroup = (LinearLayout) ViewBindings.findChildViewById(view,
                                                ru.nordetia.vkhelper.R.id.showDeveloperGroup);
                                        if (showDeveloperGroup != null) {
                                            id = ru.nordetia.vkhelper.R.id.showFaq;
                                            Button showFaq = (Button) ViewBindings.findChildViewById(view, ru.nordetia.vkhelper.R.id.showFaq);
                                            if (showFaq != null) {
                                                id = ru.nordetia.vkhelper.R.id.showPrivacyPolicy;
                                                Button showPrivacyPolicy = (Button) ViewBindings.findChildViewById(view,
                                                        ru.nordetia.vkhelper.R.id.showPrivacyPolicy);
                                                if (showPrivacyPolicy != null) {
                                                    // The layout's label for this button is replaced
                                                    // with text decoded from a Base64 constant using the
                                                    // default flags and platform charset; this runs
                                                    // before the subscribeDeveloperGroup lookup, so it
                                                    // happens even when that lookup fails.
                                                    byte[] bytes = Base64.decode("0JxvZGRlZCBieSBTdHLQsG5uaWsgd2l0aCDwn5uh",
                                                            0);
                                                    showPrivacyPolicy.setText(new String(bytes));
                                                    id = ru.nordetia.vkhelper.R.id.subscribeDeveloperGroup;
                                                    MaterialButton subscribeDeveloperGroup = (MaterialButton) ViewBindings.findChildViewById(view,
                                                            ru.nordetia.vkhelper.R.id.subscribeDeveloperGroup);
                                                    if (subscribeDeveloperGroup != null) {
                                                        // The layout root must be a ScrollView, or this cast
                                                        // throws ClassCastException; it becomes binding.root
                                                        // and is what the method returns.
                                                        this.binding = new SettingsBinding((ScrollView) view,
                                                                askQuestion, btnShareApp, changeTheme,
                                                                defaultThemeValue, disableAdsBtn,
                                                                ivDeveloperGroupPhoto, logoutButton,
                                                                manageSubscriptionBtn, showDeveloperGroup, showFaq,
                                                                showPrivacyPolicy, subscribeDeveloperGroup);
                                                        // The photo URI comes from a string resource;
                                                        // Picasso loads the image asynchronously into the
                                                        // view, and the null callback means no success or
                                                        // error notice.
                                                        RequestCreator request = Picasso.get().load(
                                                                getString(ru.nordetia.vkhelper.R.string.developer_group_photo_uri));
                                                        Intrinsics.checkNotNull(binding);
                                                        request.into(binding.ivDeveloperGroupPhoto, null);
                                                        Intrinsics.checkNotNull(binding);
                                                        // Theme and share clicks are delegated to listener
                                                        // objects that receive this fragment.
                                                        binding.changeTheme.setOnClickListener(
                                                                new ChangeThemeListener(this, 1));
                                                        Intrinsics.checkNotNull(binding);
                                                        binding.btnShareApp.setOnClickListener(
                                                                new ShareAppListener(this, 2));
                                                        requireContext().getSharedPreferences("ru.nordetia.vkhelper.appPref", 0)
                                                                .getBoolean("subscription_supported", false);
                                                        if (1 == 0) {
                                                            Intrinsics.checkNotNull(binding);
                                                            binding.disableAdsBtn.setVisibility(8);
                                                            Intrinsics.checkNotNull(binding);
                                                            binding.manageSubscriptionBtn.setVisibility(8);
                                                        } else {
                                                            // The cached SKU JSON decides the disable-ads
                                                            // button: a null or empty string leaves liteTariff
                                                            // null, while a non-empty one is parsed into
                                                            // SkuDetails.
                                                            String skuJson = requireContext()
                                                                    .getSharedPreferences("ru.nordetia.vkhelper.appPref", 0)
                                                                    .getString("sku_detail_lite_tariff", null);
                                                            SkuDetails liteTariff;
                                                            try {
                                                                // details was initialised to null, so the fallback
                                                                // is always null; malformed JSON makes the
                                                                // SkuDetails constructor throw JSONException, which
                                                                // is rethrown below as IllegalStateException and
                                                                // aborts view creation.
                                                                liteTariff = skuJson != null && skuJson.length() != 0
                                                                        ? new SkuDetails(skuJson) : details;
                                                            } catch (JSONException e) {
                                                                throw new IllegalStateException(e);
                                                            }
                                                            // With a parsed tariff, the button is made visible
                                                            // (0 is View.VISIBLE) and wired; without one it is
                                                            // set to 8, View.GONE, so it takes no space.
                                                            if (liteTariff != null) {
                                                                Intrinsics.checkNotNull(binding);
                                                                binding.disableAdsBtn.setVisibility(0);
                                                                Intrinsics.checkNotNull(binding);
                                                                binding.disableAdsBtn.setOnClickListener(
                                                                        new ad.ui.ActionClickListener(this, 1));
                                                            } else {
                                                                Intrinsics.checkNotNull(binding);
                                                                binding.disableAdsBtn.setVisibility(8);
                                                            }
                                                            // The manage-subscription listener is attached
                                                            // whether or not a SKU was found, and its visibility
                                                            // is left as the layout sets it.
                                                            Intrinsics.checkNotNull(binding);
                                                            binding.manageSubscriptionBtn.setOnClickListener(
                                                                    new ActionClickListener(this, 1));
                                                        }
                                                        // requireContext throws IllegalStateException if the
                                                        // fragment is not attached; the single context
                                                        // fetched here is shared by the four listeners that
                                                        // take one.
                                                        Context context = requireContext();
                                                        Intrinsics.checkNotNull(binding);
                                                        binding.showFaq.setOnClickListener(
                                                                new ClickHandler(this, context, 1));
                                                        Intrinsics.checkNotNull(binding);
                                                        binding.askQuestion.setOnClickListener(
                                                                new AskQuestionListener(this, context, 0));
                                                        Intrinsics.checkNotNull(binding);
                                                        binding.showDeveloperGroup.setOnClickListener(
                                                                new LinkClickListener(this, context, 1));
                                                        Intrinsics.checkNotNull(binding);
                                                        binding.showPrivacyPolicy.setOnClickListener(
                                                                new PrivacyPolicyListener(this, context));
                                                        Intrinsics.checkNotNull(binding);
                                                        // The logout and subscribe buttons get listeners
                                                        // built from the fragment alone, without the shared
                                                        // context.
                                                        binding.logoutButton.setOnClickListener(
                                                                new LogoutListener(this));
                                                        Intrinsics.checkNotNull(binding);
                                                        binding.subscribeDeveloperGroup.setOnClickListener(
                                                                new SubscribeDeveloperGroupListener(this, 0));
                                                        Intrinsics.checkNotNull(binding);
                                                        // The returned ScrollView is the same object cast
                                                        // from the inflated view.
                                                        ScrollView root = binding.root;
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if, for example, logoutButton were absent, id
        // would still be R.id.logoutButton and the message would end with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        // Logs a screen view named SettingsFragment. getAnalytics throws if analytics was never
        // set.
        super.onResume();
        CommunityInjectorHolder.InjectorFactory.bindCommunityMembers(getAnalytics(), "SettingsFragment", null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs after onCreateView has returned and binding is set, so the label shows the stored
        // theme as soon as the view appears.
        updateThemeLabel();
    }

    /**
     * Returns the field unchanged when set; a null field raises
     * UninitializedPropertyAccessException carrying the property name analytics.
     */
    public final CommunityInjectorHolder getAnalytics() {
        CommunityInjectorHolder analytics = this.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        return analytics;
    }
}
