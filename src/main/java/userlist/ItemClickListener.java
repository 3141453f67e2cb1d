/*
 * Handles a click on a user row by resolving the holder's current adapter position through
 * ViewModelScopes.withAdapterPosition and passing it to ItemListener.onItemClick.
 */
package userlist;

import android.view.View;

import app.channel.ViewModelScopes;

import kotlin.Unit;

import listeners.ItemListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
	public final UserAdapter.UserViewHolder holder;
	public final ItemListener listener;

	public ItemClickListener(UserAdapter.UserViewHolder holder, ItemListener listener) {
		this.holder = holder;
		this.listener = listener;
	}

	@Override
	public final void onClick(View it) {
		UserAdapter.UserViewHolder holder = this.holder;
		final ItemListener listener = this.listener;

		// Fails fast if either captured field is null, before any position is resolved.
		Intrinsics.checkNotNullParameter(holder, "this$0");
		Intrinsics.checkNotNullParameter(listener, "$listener");
		ViewModelScopes.withAdapterPosition(holder, new Function1(){
			@Override
			public Object invoke(Object value) {
				// The position arrives boxed and is unboxed here.
				int it = (Integer) value;
				listener.onItemClick(it);
				return Unit.INSTANCE;
			}

		});
	}
}
