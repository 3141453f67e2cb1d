/*
 * Runs a chosen action when a dialog button is clicked. It clears the fragment's pending
 * actionType, then performs either the stored action's id or the stored int.
 */
package presentation;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final BaseListFragment fragment;
    public final BaseListFragment.ActionToConfirm option;
    public final int position;

    public RetryClickListener(BaseListFragment fragment, BaseListFragment.ActionToConfirm actionToConfirm, int i) {
        this.fragment = fragment;
        this.option = actionToConfirm;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseListFragment fragment = this.fragment;
        BaseListFragment.ActionToConfirm actionToConfirm = this.option;
        int position = this.position;
        int i2 = BaseListFragment.NO_ACTION_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // actionType is reset before performAction runs, whichever id is chosen.
        fragment.actionType = 0;
        int actionId;
        // With a null action, the stored int is used as the id. For example, option null and
        // position 2 performs action 2.
        if (actionToConfirm == null) {
            actionId = position;
        } else {
            actionId = actionToConfirm.getActionId();
        }
        fragment.performAction(actionId);
    }
}
