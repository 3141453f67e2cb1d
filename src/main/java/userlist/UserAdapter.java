/*
 * RecyclerView adapter over a list of selectable users. Each row binds a Picasso image load, a
 * formatted first and last name, and a checkbox and highlight taken from the item's selected flag.
 * Click and long-press listeners are attached once, when a holder is created, and forward the
 * holder's position at event time to ItemListener. Observers replace items directly and then call
 * notifyDataSetChanged.
 */
package userlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSelectableUserBinding;

import app.groups.SelectableItem;

import com.squareup.picasso.Picasso;

import java.util.List;

import listeners.ItemListener;

import models.User;

import kotlin.jvm.internal.Intrinsics;

import ui.decor.SelectionBackground;

import ru.nordetia.vkhelper.R;

public final class UserAdapter extends RecyclerView.Adapter {
	/**
	 * Public and mutable so observers can swap the whole list; the size comes from whichever list
	 * is current.
	 */
	public List<SelectableItem<User>> items;
	public final ItemListener listener;

	public UserAdapter(List<SelectableItem<User>> items, ItemListener listener) {
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		UserViewHolder holder = (UserViewHolder) viewHolder;

		Intrinsics.checkNotNullParameter(holder, "holder");
		SelectableItem<User> userItem = this.items.get(position);

		Intrinsics.checkNotNullParameter(userItem, "userItem");
		ItemSelectableUserBinding binding = holder.binding;

		// Loads the value returned by getAccessToken into the photo view, with no completion
		// callback.
		holder.imageLoader.load(((User) ((SelectableItem<User>) userItem).item).getAccessToken()).into(binding.photo, null);
		binding.name.setText(binding.root.getContext().getString(R.string.title_profile_name, new Object[] { ((User) ((SelectableItem<User>) userItem).item).getFirstName(), ((User)  ((SelectableItem<User>) userItem).item).getLastName() }));
		// Both the checkbox and the background come from selected on every bind, so a recycled
		// view never keeps a previous row's state.
		binding.checkbox.setChecked(userItem.selected);
		holder.avatarView.setHighlighted(userItem.selected);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// The view is not attached to parent here, because RecyclerView attaches row views itself.
		return new UserViewHolder(ItemSelectableUserBinding.inflate(inflater, (ViewGroup)parent, false), this.listener);
	}

	public static final class UserViewHolder extends RecyclerView.ViewHolder {
		public final ItemSelectableUserBinding binding;
		public final SelectionBackground avatarView;
		public final Picasso imageLoader;

		public UserViewHolder(ItemSelectableUserBinding binding, ItemListener listener) {
			super(binding.root);
			Intrinsics.checkNotNullParameter(listener, "listener");
			View view = binding.root;
			this.binding = binding;
			// Wraps the row view so its highlight can follow the selection state.
			this.avatarView = new SelectionBackground(view);
			this.imageLoader = Picasso.get();
			// Listeners are set once per holder and resolve the position only when an event fires,
			// so a recycled holder reports its current row.
			view.setOnLongClickListener(new ItemLongClickListener(this, listener));
			view.setOnClickListener(new ItemClickListener(this, listener));
		}
	}
}
