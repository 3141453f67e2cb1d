/*
 * Handles the error dialog's button. If the fragment still holds a dialog, it clears that field so
 * a new error can open a dialog, then asks the view model to retry.
 */
package presentation;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ClearDialogListener implements DialogInterface.OnClickListener {
    public final BaseListFragment fragment;

    public ClearDialogListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseListFragment fragment = this.fragment;
        int i2 = BaseListFragment.NO_ACTION_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlertDialog alertDialog = fragment.dialog;
        // Checking the field first means a repeated click after it was cleared does nothing, so
        // retry runs once per dialog.
        if (alertDialog != null) {
            fragment.dialog = null;
            fragment.getViewModel().retry();
        }
    }
}
