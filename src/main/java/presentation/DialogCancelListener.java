/*
 * On dialog cancel, resets the fragment's actionType to 0, which drops the pending action without
 * running it.
 */
package presentation;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final BaseListFragment fragment;

    public DialogCancelListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        BaseListFragment fragment = this.fragment;
        int i = BaseListFragment.NO_ACTION_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike the click listeners, no action is performed here.
        fragment.actionType = 0;
    }
}
