/*
 * Wraps a form screen rooted in a ScrollView and keeps typed references to its button, two text
 * inputs and two hint labels. getRoot returns the scroll view.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormScrollBinding implements ViewBinding {
	public final ScrollView root;

	@Override
	public ScrollView getRoot() {
		return root;
	}
	
	public final MaterialButton button;
	
	public final TextInputEditText firstInput;
	
	public final TextInputEditText secondInput;
	
	public final TextView firstHint;
	
	public final TextView secondHint;
	
	
	
	/**
	 * Parameters are positional and several share a type, so swapping two TextInputEditText or
	 * TextView arguments still compiles but wires fields to the wrong views. The first and second
	 * hints come from the seventh and eighth arguments.
	 */
	public FormScrollBinding(ScrollView scrollView, MaterialButton buttonArg, TextInputEditText firstInputArg, TextInputEditText secondInputArg, TextInputLayout firstLayout, TextInputLayout secondLayout, TextView firstHintArg, TextView secondHintArg, TextView thirdText, TextView fourthText) {
		super();
		this.root = scrollView;
		this.button = buttonArg;
		this.firstInput = firstInputArg;
		this.secondInput = secondInputArg;
		this.firstHint = firstHintArg;
		this.secondHint = secondHintArg;
	}
}
