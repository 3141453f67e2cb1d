/*
 * Single View.OnClickListener whose kind, fixed at construction, decides what onClick does with
 * target: kind 0 does nothing, kind 1 treats it as a SettingsFragment and any other value treats
 * it as a FriendsFragment. Each acting branch first passes the fragment's analytics object and an
 * event name to bindCommunityView, then navigates through the fragment's NavController, so each
 * kind must be paired with a target of the matching type.
 */
package ad.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.community.model.CommunityInjectorHolder;
import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;
import ru.nordetia.vkhelper.ui.main.user.friends.FriendsFragment;

/**
 * Shared click listener; {@code kind} selects which action is performed on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // myTarget's own text-block click (SDK internals); nothing in the app builds this kind.
                break;
            }
            case 1: {
                // A target of another type fails this cast with ClassCastException at click time,
                // not at construction.
                SettingsFragment fragment = (SettingsFragment) target;
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(fragment.getAnalytics(), "settings_subscription_click", null, 2, null);
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigate(R.id.action_settings_to_disable_ads, null);
                break;
            }
            default: {
                FriendsFragment fragment = (FriendsFragment) target;
                CommunityInjectorHolder.InjectorFactory.bindCommunityView(fragment.getAnalytics(), "friends_delete_by_filter_click", null, 2, null);
                NavController controller = NavHostFragment.findNavController(fragment);
                NavDestination destination = controller.getCurrentDestination();
                // Navigating only from the friends destination means a second quick click,
                // arriving after the first has already left that screen, does nothing instead of
                // asking NavController for an action the new destination lacks, which would throw.
                if (destination != null && destination.getId() == R.id.friends) {
                    controller.navigate(R.id.action_friends_to_friends_list, null);
                }
            }
        }
    }
}
