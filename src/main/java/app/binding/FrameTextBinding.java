package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import layoutbinding.LayoutBinding;

public final class FrameTextBinding implements LayoutBinding {
	
	public final TextView text;
	
	public final FrameLayout root_;
	
	
	
	/**
	 * Both buttons are accepted but dropped; only the root and the text between them are kept.
	 */
	public FrameTextBinding(FrameLayout rootArg, MaterialButton firstButton, TextView textArg, MaterialButton secondButton) {
		super();
		this.root_ = rootArg;
		this.text = textArg;
	}
	
}
