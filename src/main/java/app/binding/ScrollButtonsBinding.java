/*
 * Wraps a ScrollView root with two material buttons reachable as fields.
 */
package app.binding;

import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ScrollButtonsBinding implements ViewBinding {
	public final ScrollView root;

	@Override
	public ScrollView getRoot() {
		return root;
	}
	public final MaterialButton firstButton;
	
	public final MaterialButton secondButton;
	
	
	
	/**
	 * The fields map from the arguments out of order: firstButton takes button3, the third
	 * argument, and secondButton takes button1, the fourth.
	 */
	public ScrollButtonsBinding(ScrollView scrollView, MaterialButton button2, MaterialButton button3, MaterialButton button1) {
		super();
		this.root = scrollView;
		this.firstButton = button3;
		this.secondButton = button1;
	}
}
