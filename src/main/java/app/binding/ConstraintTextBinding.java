/*
 * Pairs a ConstraintLayout root with a title, a subtitle and a shapeable image, exposing them as
 * final fields for the ViewBinding contract.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
	/**
	 * The field is named root_, and getRoot is the accessor that exposes it through the interface.
	 */
	public final ConstraintLayout root_;

	@Override
	public ConstraintLayout getRoot() {
		return root_;
	}
	
	public final ShapeableImageView image;
	
	public final TextView subtitle;
	
	public final TextView title;
	
	public ConstraintTextBinding(ConstraintLayout rootArg, TextView titleArg, TextView subtitleArg, ShapeableImageView imageArg) {
		super();
		this.root_ = rootArg;
		this.title = titleArg;
		this.subtitle = subtitleArg;
		this.image = imageArg;
	}
}
