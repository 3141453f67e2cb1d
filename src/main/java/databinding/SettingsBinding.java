/*
 * Keeps one final reference per view of the settings layout, so the screen and its listeners read
 * the views as fields; the constructor only stores its arguments, and getRoot returns the
 * ScrollView passed as root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/** ViewBinding of layout/fragment_settings, built by SettingsFragment.onCreateView. */
public final class SettingsBinding implements ViewBinding {
    public final ScrollView root;
    public final Button askQuestion;
    public final Button btnShareApp;
    /**
     * changeTheme and showDeveloperGroup are LinearLayouts rather than buttons, so when a click
     * listener is set on one of them the whole layout is the tap target.
     */
    public final LinearLayout changeTheme;
    public final TextView defaultThemeValue;
    public final Button disableAdsBtn;
    public final ShapeableImageView ivDeveloperGroupPhoto;
    public final Button logoutButton;
    public final Button manageSubscriptionBtn;
    public final LinearLayout showDeveloperGroup;
    public final Button showFaq;
    public final Button showPrivacyPolicy;
    public final MaterialButton subscribeDeveloperGroup;

    /**
     * Seven of the thirteen parameters are Buttons, and MaterialButton is itself a Button
     * subclass, so swapping two arguments at a call site still compiles; keep the argument order
     * matching this list.
     */
    public SettingsBinding(ScrollView root, Button askQuestion, Button btnShareApp, LinearLayout changeTheme,
                           TextView defaultThemeValue, Button disableAdsBtn, ShapeableImageView ivDeveloperGroupPhoto,
                           Button logoutButton, Button manageSubscriptionBtn, LinearLayout showDeveloperGroup,
                           Button showFaq, Button showPrivacyPolicy, MaterialButton subscribeDeveloperGroup) {
        this.root = root;
        this.askQuestion = askQuestion;
        this.btnShareApp = btnShareApp;
        this.changeTheme = changeTheme;
        this.defaultThemeValue = defaultThemeValue;
        this.disableAdsBtn = disableAdsBtn;
        this.ivDeveloperGroupPhoto = ivDeveloperGroupPhoto;
        this.logoutButton = logoutButton;
        this.manageSubscriptionBtn = manageSubscriptionBtn;
        this.showDeveloperGroup = showDeveloperGroup;
        this.showFaq = showFaq;
        this.showPrivacyPolicy = showPrivacyPolicy;
        this.subscribeDeveloperGroup = subscribeDeveloperGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
