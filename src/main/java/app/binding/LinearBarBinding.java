package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import layoutbinding.LayoutBinding;

public final class LinearBarBinding implements LayoutBinding {
	public final LinearLayout root_;
	
	/**
	 * The three buttons are accepted but not stored; only the root is kept.
	 */
	public LinearBarBinding(LinearLayout rootArg, Button firstButton, Button secondButton, Button thirdButton) {
		super();
		this.root_ = rootArg;
	}
}
