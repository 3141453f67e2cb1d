/*
 * One click listener shared by three screens, picking its action from the selector fixed at
 * construction. 0 reloads a CaptchaDialogFragment's image and 1 selects option 1 on a
 * SubscribeFragment. Any other value opens the Play Store rating link on a ProfileFragment. owner
 * must be the fragment type matching the selector, or the cast in onClick throws
 * ClassCastException.
 */
package dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.settings.subscribe.SubscribeFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

public final class ClickAction implements View.OnClickListener {

	public final int captchaDialogFragment$backLabeledAction;
    public final Object owner;

    public ClickAction(Fragment owner, int captchaDialogFragment$backLabeledAction) {
	    this.captchaDialogFragment$backLabeledAction = captchaDialogFragment$backLabeledAction;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
		switch (this.captchaDialogFragment$backLabeledAction) {
	case 0:
	CaptchaDialogFragment captchaDialogFragment$backLabeledAction = (CaptchaDialogFragment)this.owner;
	int FRAGMENT_ID = CaptchaDialogFragment.FRAGMENT_ID;
                Intrinsics.checkNotNullParameter(captchaDialogFragment$backLabeledAction, "this$0");
                captchaDialogFragment$backLabeledAction.loadCaptcha();
	break;
	case 1:
	SubscribeFragment subscribeFragment = (SubscribeFragment)this.owner;
	int FLAGS = SubscribeFragment.FLAGS;
                Intrinsics.checkNotNullParameter(subscribeFragment, "this$0");
                subscribeFragment.selectOption(1);
	break;
	default:
	// The default branch covers every selector other than 0 and 1, not only 2.
	ProfileFragment profileFragment = (ProfileFragment)this.owner;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.openStoreLink(R.string.play_store_url, R.string.give_positive_rate, "rating_positive_click");
	break;
	}

    }

}
