/*
 * Zero-argument callback for the profile subscription action. It only passes the fragment's
 * analytics and the name profile_subscription_click to bindCommunityView, then returns Unit.
 */
package ui.profile;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.community.model.CommunityInjectorHolder;

import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

import kotlin.jvm.internal.Lambda;

public final class SubscriptionClickHandler extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public SubscriptionClickHandler(ProfileFragment profileFragment) {
        // An arity of 0 matches Function0.
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(this.fragment.getAnalytics(), "profile_subscription_click", null, 2, null);
        return Unit.INSTANCE;
    }
}
