/*
 * Gives typed access to a LinearLayout screen that holds a RecyclerView, a material button and an
 * empty-state text view, with getRoot returning the layout.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ListButtonBinding implements ViewBinding {
	public final LinearLayout root;

	@Override
	public LinearLayout getRoot() {
		return root;
	}
	
	public final MaterialButton button;
	
	public final TextView emptyText;
	
	public final RecyclerView recyclerView;
	
	
	
	/**
	 * emptyText comes from the fifth argument, which follows another TextView in fourth position.
	 */
	public ListButtonBinding(LinearLayout rootArg, RecyclerView rViewArg, MaterialButton buttonArg, TextView loadingArg, TextView emptyTextArg) {
		super();
		this.root = rootArg;
		this.recyclerView = rViewArg;
		this.button = buttonArg;
		this.emptyText = emptyTextArg;
	}
}
