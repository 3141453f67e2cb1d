/*
 * Bundles a CardView root with its checkbox, square thumbnail and icon views as typed fields, and
 * getRoot hands back the card. It has no lookup method, so callers construct it from views they
 * have already found.
 */
package app.binding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import ru.nordetia.vkhelper.ui.widget.SquareImageView;

public final class CardCheckboxBinding implements ViewBinding {
	
	public final MaterialCheckBox checkbox;
	
	public final ImageView icon;
	
	public final SquareImageView thumbnail;
	
	public final CardView root;

	@Override
	public CardView getRoot() {
		return root;
	}
	
	
	
	public CardCheckboxBinding(CardView rootArg, MaterialCheckBox checkboxArg, SquareImageView thumbnailArg, ImageView iconArg) {
		super();
		this.root = rootArg;
		this.checkbox = checkboxArg;
		this.thumbnail = thumbnailArg;
		this.icon = iconArg;
	}
}
