/*
 * Wraps a FrameLayout root for the ViewBinding contract; getRoot returns the frame passed as the
 * first constructor argument.
 */
package app.binding;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FrameButtonsBinding implements ViewBinding {
	public final FrameLayout root;

	@Override
	public FrameLayout getRoot() {
		return root;
	}
	
	
	public FrameButtonsBinding(FrameLayout rootArg, MaterialButton button3, MaterialButton button1, MaterialButton button2) {
		super();
		this.root = rootArg;
	}
}
