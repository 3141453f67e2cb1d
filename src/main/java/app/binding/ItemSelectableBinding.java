package app.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.item_selectable_video; VideoAdapter looks the views up and builds it.
 */
public final class ItemSelectableBinding implements ViewBinding {

	public final ConstraintLayout root;

	public final CheckBox checkbox;

	public final TextView duration;

	public final ImageView preview;

	public final TextView publishDate;

	public final TextView title;

	public final TextView viewsCount;

	public ItemSelectableBinding(ConstraintLayout root, CheckBox checkbox, TextView duration, ImageView preview, TextView publishDate, TextView title, TextView viewsCount) {
		this.root = root;
		this.checkbox = checkbox;
		this.duration = duration;
		this.preview = preview;
		this.publishDate = publishDate;
		this.title = title;
		this.viewsCount = viewsCount;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
