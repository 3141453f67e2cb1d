/*
 * Exposes a LinearLayout root through getRoot, satisfying ViewBinding for a bar built from that
 * layout and three buttons.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearBarBinding implements ViewBinding {
	public final LinearLayout root_;

	@Override
	public LinearLayout getRoot() {
		return root_;
	}
	
	public LinearBarBinding(LinearLayout rootArg, Button firstButton, Button secondButton, Button thirdButton) {
		super();
		this.root_ = rootArg;
	}
}
