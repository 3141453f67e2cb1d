/*
 * Reacts to LiveData changes by kind. Kind 0 replaces the captcha dialog under the tag
 * captchaDialog with a new one, or only dismisses it for a null value. Kind 1 and any other kind
 * redraw one row of a groups or messages list. Each branch casts owner to its own fragment class,
 * so the constructor's fragment must match the kind.
 */
package presentation;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import account.RequiredCaptcha;
import app.binding.FragmentListBinding;
import dialogs.CaptchaDialogFragment;
import events.Event;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.user.groups.GroupsFragment;
import ru.nordetia.vkhelper.ui.main.user.messages.MessagesFragment;

public final class ViewObserver implements Observer {
    /**
     * Chooses the branch and with it the class owner must have: 0, 1, or anything else.
     */
    public final int kind;
    public final Object owner;

    public ViewObserver(BaseListFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                BaseListFragment fragment = (BaseListFragment) this.owner;
                RequiredCaptcha captcha = (RequiredCaptcha) obj;
                int i = BaseListFragment.NO_ACTION_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A dialog already registered under "captchaDialog" is dismissed first. A null
                // captcha stops after that step.
                Fragment existing = fragment.getParentFragmentManager().findFragmentByTag("captchaDialog");
                DialogFragment dialog = existing instanceof DialogFragment ? (DialogFragment) existing : null;

                if (dialog != null) {
                    dialog.dismiss();
                }

                if (captcha != null) {
                    String img = captcha.imgUrl;
                    // The key is rk_captcha_ followed by the fragment's log tag, so a log tag
                    // Groups gives rk_captcha_Groups, and fragments with different tags get
                    // different keys.
                    String requestKey = Intrinsics.stringPlus("rk_captcha_", fragment.getLogTag());
                    Intrinsics.checkNotNullParameter(img, "img");
                    Intrinsics.checkNotNullParameter(requestKey, "requestKey");

                    CaptchaDialogFragment f = new CaptchaDialogFragment();
                    Bundle bundle = new Bundle(2);
                    bundle.putString("captcha_url", img);
                    bundle.putString("request_key", requestKey);
                    // Passing the URL and key as fragment arguments lets the dialog recover them
                    // if it is recreated.
                    f.setArguments(bundle);

                    // It is shown under the same tag the lookup above searches, so the next
                    // captcha value dismisses this dialog first.
                    f.show(fragment.getParentFragmentManager(), "captchaDialog");
                }
                return;
            }
            case 1: {
                GroupsFragment fragment = (GroupsFragment) this.owner;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The item at the position is redrawn. This is skipped when there is no
                // position or no adapter.
                Integer groupPosition = (Integer) event.getContentIfNotHandled();
                if (groupPosition != null) {
                    int position = groupPosition.intValue();
                    FragmentListBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView.Adapter adapter2 = binding.recyclerView.getAdapter();
                    if (adapter2 != null) {
                        // Only the single row at the given position is redrawn.
                        adapter2.notifyItemChanged(position);
                    }
                }
                return;
            }
            // Same as kind 1 for a MessagesFragment owner. Every kind other than 0 and 1 lands
            // here.
            default: {
                MessagesFragment fragment = (MessagesFragment) this.owner;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Integer conversationPosition = (Integer) event.getContentIfNotHandled();
                if (conversationPosition != null) {
                    int position = conversationPosition.intValue();
                    FragmentListBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView.Adapter adapter2 = binding.recyclerView.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(position);
                    }
                }
                return;
            }
        }
    }
}
