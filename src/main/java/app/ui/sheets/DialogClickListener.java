/*
 * Handles three closing clicks selected by kind, casting target to that kind's fragment type. Kind
 * 0 logs an event and dismisses the subscription dialog. Kind 1 hides the profile's rating block.
 * Any other kind builds a PostFilter from three checkboxes and the two stored dates, hands it to
 * the target fragment and dismisses the filter sheet.
 */
package app.ui.sheets;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.FragmentPostsFilterBinding;

import app.community.model.CommunityInjectorHolder;

import app.feed.PostFilter;

import app.feed.PostsFilterFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.subscription.SubscriptionDialog;
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SubscriptionDialog dialog = (SubscriptionDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The close event is logged before dismiss runs.
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(dialog.getAnalytics(), "subscription_close_click", null, 2, null);
                dialog.dismiss();
                break;
            }
            case 1: {
                ProfileFragment profileFragment = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.updateRateBlockVisibility(false);
                break;
            }
            default: {
                PostsFilterFragment filterFragment = (PostsFilterFragment) target;
                int defaultSourceId = PostsFilterFragment.DEFAULT_SOURCE_ID;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                FragmentPostsFilterBinding binding = filterFragment.binding;
                // Each checkNotNull throws when binding is null, which happens before any result
                // is sent or the sheet is dismissed.
                Intrinsics.checkNotNull(binding);
                boolean containing = binding.checkboxMyPost.isChecked();
                FragmentPostsFilterBinding modulo = filterFragment.binding;
                Intrinsics.checkNotNull(modulo);
                boolean previewsOnly = modulo.checkboxRepost.isChecked();
                FragmentPostsFilterBinding marketOnly = filterFragment.binding;
                Intrinsics.checkNotNull(marketOnly);
                boolean contentOnly = marketOnly.checkboxOtherUsers.isChecked();
                long notifications = filterFragment.dateFromMillis;
                long reflect = filterFragment.dateToMillis;
                // Argument order follows checkboxMyPost, checkboxRepost and checkboxOtherUsers,
                // then the from and to times in milliseconds.
                PostFilter log = new PostFilter(containing, previewsOnly, contentOnly, notifications, reflect);
                Intent resultIntent = new Intent();
                // The filter travels as an Intent extra, which requires PostFilter to be
                // Parcelable or Serializable.
                resultIntent.putExtra("ru.example.vkhelper.post_filter", log);
                Fragment supportFragmentManager = filterFragment.getTargetFragment();
                // When there is no target fragment, no result is delivered, but the sheet is still dismissed.
                if (supportFragmentManager != null) {
                    // The result is delivered by calling onActivityResult directly. It passes the
                    // request code given to setTargetFragment and View.NO_ID, whose value of -1
                    // equals Activity.RESULT_OK.
                    supportFragmentManager.onActivityResult(filterFragment.getTargetRequestCode(), View.NO_ID, resultIntent);
                }

                filterFragment.dismiss();
            }
        }
    }
}
