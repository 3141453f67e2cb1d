package listeners;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsFragment;
import ui.menu.MenuItemAdapter;

/**
 * Missing from the tree; written from activity/ResultObserver: a tap on a community menu row
 * (members, photos, videos, posts) opens its screen with the row's arguments, then runs the row's
 * extra callback if it has one.
 */
public final class CommunityMenuListener implements MenuItemAdapter.OnItemClickListener {
    public final CommunityDetailsFragment fragment;

    public CommunityMenuListener(CommunityDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int navDirection, Bundle args, Function0<Unit> additionalCallback) {
        NavHostFragment.findNavController(fragment).navigate(navDirection, args);
        if (additionalCallback != null) {
            additionalCallback.invoke();
        }
    }
}
