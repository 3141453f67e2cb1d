/*
 * Second shared click listener, picking its action from the selector fixed at construction. 0
 * submits the captcha answer and 1 selects option 2 on a SubscribeFragment. 2 opens the group link
 * on a ProfileFragment, and any other value starts a date pick on a PostsFilterFragment. owner
 * must match the selector's fragment type because onClick casts it.
 */
package dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.feed.PostsFilterFragment;

import app.settings.subscribe.SubscribeFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

public final class SecondaryClickAction implements View.OnClickListener {

	public final int captchaDialogFragment$NaNLabeledAction;
    public final Object owner;

    public SecondaryClickAction(Fragment owner, int captchaDialogFragment$NaNLabeledAction) {
	    this.captchaDialogFragment$NaNLabeledAction = captchaDialogFragment$NaNLabeledAction;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
		switch (this.captchaDialogFragment$NaNLabeledAction) {
	case 0:
	CaptchaDialogFragment captchaDialogFragment$NaNLabeledAction = (CaptchaDialogFragment)this.owner;
	int FRAGMENT_ID = CaptchaDialogFragment.FRAGMENT_ID;
                Intrinsics.checkNotNullParameter(captchaDialogFragment$NaNLabeledAction, "this$0");
                captchaDialogFragment$NaNLabeledAction.submitAnswer();
	break;
	case 1:
	SubscribeFragment subscribeFragment = (SubscribeFragment)this.owner;
	int FLAGS = SubscribeFragment.FLAGS;
                Intrinsics.checkNotNullParameter(subscribeFragment, "this$0");
                subscribeFragment.selectOption(2);
	break;
	case 2:
	ProfileFragment profileFragment = (ProfileFragment)this.owner;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.openStoreLink(R.string.vkGroupLink, R.string.write_your_wishes_to_message, "rating_negative_click");
	break;
	default:
	PostsFilterFragment postsFilterFragment = (PostsFilterFragment)this.owner;
                Intrinsics.checkNotNullParameter(postsFilterFragment, "this$0");
                // The target is assigned before showDatePicker, so it is already in place when the
                // picker appears.
                postsFilterFragment.pendingDateTarget = 1;
                postsFilterFragment.showDatePicker();
	break;
	}

}
}
