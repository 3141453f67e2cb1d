package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.nordetia.vkhelper.R;

/**
 * Missing class, written from its callers (ProfileFragment, app.ui.fragment.FragmentObserver): the
 * views of fragment_profile.
 */
public final class ProfileBinding implements ViewBinding {
	public final SwipeRefreshLayout root;
	public final ImageView imageAvatar;
	public final TextView textName;
	public final View accountSwitcher;
	public final RecyclerView rvProfileMenu;
	public final View appRateBlock;
	public final View btnGreatApp;
	public final View btnHasIssues;
	public final View btnCloseRatingBlock;
	public final View blockApiRestrictions;
	public final View btnCloseApiRestrictionsBlock;

	@Override
	public SwipeRefreshLayout getRoot() {
		return root;
	}

	public ProfileBinding(SwipeRefreshLayout root) {
		this.root = root;
		imageAvatar = root.findViewById(R.id.image_avatar);
		textName = root.findViewById(R.id.text_name);
		accountSwitcher = root.findViewById(R.id.account_switcher);
		rvProfileMenu = root.findViewById(R.id.rv_profile_menu);
		appRateBlock = root.findViewById(R.id.app_rate_block);
		btnGreatApp = root.findViewById(R.id.btn_great_app);
		btnHasIssues = root.findViewById(R.id.btn_has_issues);
		btnCloseRatingBlock = root.findViewById(R.id.btn_close_rating_block);
		blockApiRestrictions = root.findViewById(R.id.block_api_restrictions);
		btnCloseApiRestrictionsBlock = root.findViewById(R.id.btn_close_api_restrictions_block);
	}

	public SwipeRefreshLayout getSwipeRefresh() {
		return root;
	}

	public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return new ProfileBinding((SwipeRefreshLayout) inflater.inflate(R.layout.fragment_profile, parent, attachToParent));
	}
}
