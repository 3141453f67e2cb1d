package app.binding;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import layoutbinding.LayoutBinding;

public final class FrameButtonBinding implements LayoutBinding {
	
	public final FrameLayout root_;
	
	public final MaterialButton button;
	
	public final MaterialTextView text;
	
	
	
	/**
	 * Argument order is root, text, button, while the fields list button before text; all three
	 * are kept.
	 */
	public FrameButtonBinding(FrameLayout rootArg, MaterialTextView textArg, MaterialButton buttonArg) {
		super();
		this.root_ = rootArg;
		this.text = textArg;
		this.button = buttonArg;
	}
}
