package app.binding;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import layoutbinding.LayoutBinding;

public final class FrameButtonsBinding implements LayoutBinding {
	public final FrameLayout root_;
	
	
	/**
	 * None of the three buttons is stored; only the root is kept.
	 */
	public FrameButtonsBinding(FrameLayout rootArg, MaterialButton button3, MaterialButton button1, MaterialButton button2) {
		super();
		this.root_ = rootArg;
	}
}
