/*
 * Handles a long press on a user row by resolving the holder's current adapter position and
 * passing it to ItemListener.onItemLongClick.
 */
package userlist;

import android.view.View;

import app.channel.ViewModelScopes;

import kotlin.Unit;

import listeners.ItemListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ItemLongClickListener implements View.OnLongClickListener {
	public final UserAdapter.UserViewHolder holder;
	public final ItemListener listener;

	public ItemLongClickListener(UserAdapter.UserViewHolder holder, ItemListener listener) {
		this.holder = holder;
		this.listener = listener;
	}

	@Override
	public final boolean onLongClick(View it) {
		UserAdapter.UserViewHolder holder = this.holder;
		final ItemListener listener = this.listener;

		// Fails fast if either captured field is null.
		Intrinsics.checkNotNullParameter(holder, "this$0");
		Intrinsics.checkNotNullParameter(listener, "$listener");
		ViewModelScopes.withAdapterPosition(holder, new Function1() {
			@Override
			public Object invoke(Object value) {
				int it = (Integer) value;
				listener.onItemLongClick(it);
				return Unit.INSTANCE;
			}
		});
		// Returning true consumes the long press, so Android does not also deliver a click for it.
		return true;
	}

}
