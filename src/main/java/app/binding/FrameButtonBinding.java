/*
 * Holds a FrameLayout root with one material text view and one material button as typed fields,
 * and getRoot returns the frame. The text is passed before the button.
 */
package app.binding;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class FrameButtonBinding implements ViewBinding {
	
	public final FrameLayout root;

	@Override
	public FrameLayout getRoot() {
		return root;
	}
	
	public final MaterialButton button;
	
	public final MaterialTextView text;
	
	
	
	public FrameButtonBinding(FrameLayout rootArg, MaterialTextView textArg, MaterialButton buttonArg) {
		super();
		this.root = rootArg;
		this.text = textArg;
		this.button = buttonArg;
	}
}
