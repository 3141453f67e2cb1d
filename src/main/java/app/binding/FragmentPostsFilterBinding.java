package app.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Missing class, written from its callers: the views of R.layout.dialog_posts_filter that
 * PostsFilterFragment looks up.
 */
public final class FragmentPostsFilterBinding implements ViewBinding {
	public final LinearLayout root;
	public final MaterialButton buttonApplyFilter;
	public final MaterialButton buttonSetDateFrom;
	public final MaterialButton buttonSetDateTo;
	public final MaterialCheckBox checkboxMyPost;
	public final MaterialCheckBox checkboxOtherUsers;
	public final MaterialCheckBox checkboxRepost;

	public FragmentPostsFilterBinding(LinearLayout root, MaterialButton buttonApplyFilter, MaterialButton buttonSetDateFrom,
			MaterialButton buttonSetDateTo, MaterialCheckBox checkboxMyPost, MaterialCheckBox checkboxOtherUsers,
			MaterialCheckBox checkboxRepost) {
		this.root = root;
		this.buttonApplyFilter = buttonApplyFilter;
		this.buttonSetDateFrom = buttonSetDateFrom;
		this.buttonSetDateTo = buttonSetDateTo;
		this.checkboxMyPost = checkboxMyPost;
		this.checkboxOtherUsers = checkboxOtherUsers;
		this.checkboxRepost = checkboxRepost;
	}

	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
