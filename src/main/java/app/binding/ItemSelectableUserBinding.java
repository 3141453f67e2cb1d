/*
 * Inflates a selectable user row rooted in a LinearLayout and binds its checkbox, name text and
 * shapeable photo as typed fields. inflate builds the view tree without attaching it and adds it
 * to the parent only when asked. It then looks up the three children in order and returns the
 * binding once all exist, otherwise throwing with the id of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import ru.nordetia.vkhelper.R;

public final class ItemSelectableUserBinding implements ViewBinding {
	public final LinearLayout root;

	@Override
	public LinearLayout getRoot() {
		return root;
	}
	
	public final CheckBox checkbox;
	
	public final TextView name;
	
	public final ShapeableImageView photo;
	
	
	
	public ItemSelectableUserBinding(LinearLayout rootArg, CheckBox checkboxArg, TextView nameArg, ShapeableImageView photoArg) {
		super();
		this.root = rootArg;
		this.checkbox = checkboxArg;
		this.name = nameArg;
		this.photo = photoArg;
	}
	
	
	
	public static ItemSelectableUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
		// Passing false and adding manually keeps the returned view as the row's own root for the
		// LinearLayout cast; parent must be non-null when attach is true.
		View view = inflater.inflate(R.layout.item_selectable_user, parent, false);
		if(attach) {
			parent.addView(view);
		}
		// Reassigned before each lookup so the exception below reports the view that was not
		// found.
		int viewid = R.id.checkbox;
		CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(view, R.id.checkbox);
		if(checkBox != null) {
			viewid = R.id.name;
			TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.name);
			if(textView != null) {
				viewid = R.id.photo;
				ShapeableImageView img = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.photo);
				if(img != null) {
					return new ItemSelectableUserBinding(((LinearLayout)view), checkBox, textView, img);
				}
			}
		}
		throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(viewid)));
	}
}
