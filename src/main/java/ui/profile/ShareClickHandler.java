/*
 * Zero-argument callback for the profile share action. It first passes the fragment's analytics
 * and the name profile_share_click to bindCommunityView, then starts sharing with the fragment's
 * context.
 */
package ui.profile;

import share.ShareHelper;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.community.model.CommunityInjectorHolder;

import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

import kotlin.jvm.internal.Lambda;

public final class ShareClickHandler extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public ShareClickHandler(ProfileFragment profileFragment) {
        // An arity of 0 matches Function0.
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(this.fragment.getAnalytics(), "profile_share_click", null, 2, null);
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click fires.
        ShareHelper.share(this.fragment.requireContext());
        return Unit.INSTANCE;
    }
}
