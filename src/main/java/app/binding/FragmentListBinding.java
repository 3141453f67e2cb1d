/*
 * Inflates a list layout whose root is a FrameLayout and binds its RecyclerView; the text view
 * with id textEmptyList must also be present. inflate inflates without attaching, optionally adds
 * the view to the container, then resolves the children by id and throws if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import ru.nordetia.vkhelper.R;

public final class FragmentListBinding implements ViewBinding {
	public final FrameLayout root;

	@Override
	public FrameLayout getRoot() {
		return root;
	}
	
	public final RecyclerView recyclerView;
	
	
	
	public FragmentListBinding(FrameLayout rootArg, RecyclerView rView, TextView eText) {
		super();
		this.root = rootArg;
		this.recyclerView = rView;
	}
	
	
	public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
		// Inflating with attachToRoot false returns the layout root itself, which the FrameLayout
		// cast below relies on. When attachToParent is true, container must be non-null for
		// addView.
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		if(attachToParent) {
			container.addView(view);
		}
		int viewid = R.id.recyclerView;
		RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView);
		if(recyclerView != null) {
			viewid = R.id.textEmptyList;
			TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.textEmptyList);
			if(textView != null) {
				return new FragmentListBinding(((FrameLayout)view), recyclerView, textView);
			}
		}
		// Reached only when a lookup returns null; viewid then holds the id that failed.
		throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(viewid)));
	}
}
