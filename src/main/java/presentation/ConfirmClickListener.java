/*
 * Confirms a pending action. It clears the fragment's actionType to 0 and, when both stored
 * actions are non-null, performs the first action's id.
 */
package presentation;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final BaseListFragment fragment;
    public final BaseListFragment.ActionToConfirm first;
    public final BaseListFragment.ActionToConfirm second;

    public ConfirmClickListener(BaseListFragment fragment, BaseListFragment.ActionToConfirm actionToConfirm, BaseListFragment.ActionToConfirm actionToConfirm2, int i) {
        this.fragment = fragment;
        this.first = actionToConfirm;
        this.second = actionToConfirm2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseListFragment fragment = this.fragment;
        BaseListFragment.ActionToConfirm actionToConfirm = this.first;
        BaseListFragment.ActionToConfirm actionToConfirm2 = this.second;
        int i2 = BaseListFragment.NO_ACTION_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The reset happens even when no action is performed.
        fragment.actionType = 0;
        // The second action is only checked for null, and its id is never used. First id 5 with a
        // second action set performs 5, while a null second action performs nothing.
        if (actionToConfirm != null && actionToConfirm2 != null) {
            fragment.performAction(actionToConfirm.getActionId());
        }
    }
}
