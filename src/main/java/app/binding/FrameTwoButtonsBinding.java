/*
 * Wraps a FrameLayout root and one material button for the ViewBinding contract.
 */
package app.binding;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FrameTwoButtonsBinding implements ViewBinding {
	
	public final MaterialButton button;
	
	public final FrameLayout root;

	@Override
	public FrameLayout getRoot() {
		return root;
	}
	
	
	
	/**
	 * The button field takes the last argument, buttonArg1, not buttonArg0.
	 */
	public FrameTwoButtonsBinding(FrameLayout frameArg, MaterialButton buttonArg0, MaterialButton buttonArg1) {
		super();
		this.root = frameArg;
		this.button = buttonArg1;
	}
	
}
