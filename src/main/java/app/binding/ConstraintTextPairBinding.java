/*
 * Exposes a ConstraintLayout root and two material text views as typed fields, satisfying
 * ViewBinding through getRoot.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextPairBinding implements ViewBinding {
	public final ConstraintLayout root;

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
	
	public final MaterialTextView firstText;
	
	public final MaterialTextView secondText;
	
	
	
	/**
	 * Arguments go root, image, first text, second text, so callers must pass the two texts in
	 * that order for firstText and secondText to land as intended.
	 */
	public ConstraintTextPairBinding(ConstraintLayout root2, AppCompatImageView imageView, MaterialTextView text1, MaterialTextView text2) {
		super();
		this.root = root2;
		this.firstText = text1;
		this.secondText = text2;
	}
}
