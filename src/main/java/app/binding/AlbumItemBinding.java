/*
 * Holds typed references to the views of an album card whose root is a CardView, for the
 * ViewBinding contract. The static bind method looks up each required child by resource id in a
 * fixed order. It builds the binding only when every lookup succeeds; otherwise it throws, naming
 * the first id that came back null.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.widget.SquareImageView;

public final class AlbumItemBinding implements ViewBinding {
	
	public final CardView root;

	@Override
	public CardView getRoot() {
		return root;
	}
	
	public final CheckBox checkbox;
	
	public final TextView albumSize;
	
	public final SquareImageView albumThumbnail;
	
	public final TextView albumTitle;
	
	
	
	public AlbumItemBinding(CardView root, TextView size, SquareImageView thumbnail, TextView title, CheckBox checkBox) {
		super();
		this.root = root;
		this.albumSize = size;
		this.albumThumbnail = thumbnail;
		this.albumTitle = title;
		this.checkbox = checkBox;
	}
	
	
	public static AlbumItemBinding bind(View root) {
		// viewid is reassigned before each lookup, so when a lookup returns null and control falls
		// out of the nested ifs, the exception names exactly that view's resource entry.
		int viewid = R.id.albumSize;
		TextView sizeView = (TextView)ViewBindings.findChildViewById(root, R.id.albumSize);
		if(sizeView != null) {
			viewid = R.id.albumThumbnail;
			SquareImageView thumbnail = (SquareImageView)ViewBindings.findChildViewById(root, R.id.albumThumbnail);
			if(thumbnail != null) {
				viewid = R.id.albumTitle;
				TextView titleView = (TextView)ViewBindings.findChildViewById(root, R.id.albumTitle);
				if(titleView != null) {
					viewid = R.id.checkbox;
					CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(root, R.id.checkbox);
					if(checkBox != null) {
						// The root passed to bind must be a CardView, or this cast raises
						// ClassCastException.
						return new AlbumItemBinding(((CardView)root), sizeView, thumbnail, titleView, checkBox);
					}
				}
			}
		}
		throw new NullPointerException(("Missing required view with ID: " + root.getResources().getResourceName(viewid)));
	}
}
