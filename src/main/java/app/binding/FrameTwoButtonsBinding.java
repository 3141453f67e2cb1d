package app.binding;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import layoutbinding.LayoutBinding;

public final class FrameTwoButtonsBinding implements LayoutBinding {
	
	public final MaterialButton button;
	
	public final FrameLayout root_;
	
	
	
	/**
	 * Only the second button is kept as button; the first is dropped.
	 */
	public FrameTwoButtonsBinding(FrameLayout frameArg, MaterialButton buttonArg0, MaterialButton buttonArg1) {
		super();
		this.root_ = frameArg;
		this.button = buttonArg1;
	}
	
}
