/*
 * Click listener with two roles picked by the selector. 0 reads two integers from a range form and
 * returns them to FetchRangeDialog's caller. Any other value forwards a group row click to an
 * ItemListener. owner and listener hold different types per role: form binding and dialog, or view
 * holder and item listener. onClick casts them to match.
 */
package dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import app.binding.FormScrollBinding;
import app.groups.GroupsAdapter;

import androidx.fragment.app.FragmentKt;


import kotlin.jvm.internal.Intrinsics;
import listeners.ItemListener;

public final class RangeClickAction implements View.OnClickListener {

	public final int fetchRangeDialog$bindView$lambda7;
    public final Object owner;
    public final Object listener;

    public RangeClickAction(final Object owner, final Object listener, int fetchRangeDialog$bindView$lambda7) {
	    this.fetchRangeDialog$bindView$lambda7 = fetchRangeDialog$bindView$lambda7;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
		switch (this.fetchRangeDialog$bindView$lambda7) {
	case 0:
	FormScrollBinding formScrollBinding = (FormScrollBinding)this.owner;
	FetchRangeDialog fetchRangeDialog = (FetchRangeDialog)this.listener;
	FetchRangeDialog.Factory factory = FetchRangeDialog.Companion;
                Intrinsics.checkNotNullParameter(formScrollBinding, "$this_with");
                Intrinsics.checkNotNullParameter(fetchRangeDialog, "this$0");
                Editable fromText = formScrollBinding.firstInput.getText();
                Integer fromValue = null;
                // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so
                // the null check below fires only when getText returns null. For example, "12"
                // gives 12, while an empty field throws before the IllegalArgumentException.
                if ( fromText != null ) fromValue = Integer.parseInt(fromText.toString());
                if ( fromValue == null ) throw new IllegalArgumentException("input FROM is wrong - " + formScrollBinding.firstInput.getText());
                Editable toText = formScrollBinding.secondInput.getText();
                Integer toValue = null;
                if ( toText != null ) toValue = Integer.parseInt(toText.toString());
                if ( toValue == null ) throw new IllegalArgumentException("input TO is wrong - " + formScrollBinding.secondInput.getText());
                final Bundle result = new Bundle(1);
                // The values are stored as typed, in from-then-to order and without comparing
                // them, so inputs 20 and 5 give {20, 5}.
                result.putIntArray("selected_range", new int[] { fromValue, toValue });
                // The result is set under "post_range_result" before dismiss, so it is delivered
                // even though the dialog closes right after.
                FragmentKt.setFragmentResult(fetchRangeDialog, "post_range_result", result);
                fetchRangeDialog.dismiss();
	break;
	default:
	GroupsAdapter.GroupViewHolder viewHolder = (GroupsAdapter.GroupViewHolder)this.owner;
	ItemListener listener = (ItemListener)this.listener;
	int VIEW_TYPE_GROUP = GroupsAdapter.GroupViewHolder.VIEW_TYPE_GROUP;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // getAdapterPosition returns -1 while the holder has no position, for example
                // during removal. Such clicks are dropped instead of passing -1 to the listener.
                if ( viewHolder.getAdapterPosition() > -1 ) listener.onItemClick(viewHolder.getAdapterPosition());
	break;
	}

}
}
