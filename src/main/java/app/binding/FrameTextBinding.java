/*
 * Keeps a FrameLayout root and a text view reachable as fields, with getRoot returning the frame.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
	
	public final TextView text;
	
	public final FrameLayout root;

	@Override
	public FrameLayout getRoot() {
		return root;
	}
	
	
	
	/**
	 * The text view is the third argument, between the two buttons.
	 */
	public FrameTextBinding(FrameLayout rootArg, MaterialButton firstButton, TextView textArg, MaterialButton secondButton) {
		super();
		this.root = rootArg;
		this.text = textArg;
	}
	
}
