/*
 * Gives typed access to a ConstraintLayout-rooted card that holds a title, a shapeable image and a
 * material button, with getRoot returning the layout. The constructor is the only way in, and it
 * stores each supplied view as given.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintCardBinding implements ViewBinding {
	
	public final MaterialButton button;
	
	public final TextView title;
	
	public final ShapeableImageView image;
	
	public final ConstraintLayout root;

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
	
	
	
	public ConstraintCardBinding(ConstraintLayout rootArg, TextView titleArg, ShapeableImageView imageArg, MaterialButton buttonArg) {
		super();
		this.root = rootArg;
		this.title = titleArg;
		this.image = imageArg;
		this.button = buttonArg;
	}
}
