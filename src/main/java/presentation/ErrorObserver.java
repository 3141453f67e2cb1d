/*
 * Turns an error event into a non-cancelable dialog. The fragment's dialog field keeps only one
 * such dialog open at a time, and ClearDialogListener resets that field when the dialog's button
 * is pressed.
 */
package presentation;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import events.Event;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;

public final class ErrorObserver implements Observer {
    public final BaseListFragment fragment;

    public ErrorObserver(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseListFragment fragment = this.fragment;
        Event event = (Event) obj;
        int i = BaseListFragment.NO_ACTION_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (event != null) {
            // Content is read with getContent rather than getContentIfNotHandled. The
            // fragment.dialog check is what stops a second dialog while one is up.
            String message = (String) event.getContent();
            if (message != null && fragment.dialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                // Because it is not cancelable, the dialog can only be left through its button,
                // which is what clears fragment.dialog.
                builder.setCancelable(false);
                builder.setTitle(R.string.error);
                builder.setMessage(message);
                // The button clears the dialog field and retries the failed job.
                builder.setPositiveButton(fragment.getViewModel().defaultErrorRes, new ClearDialogListener(fragment));
                fragment.dialog = builder.create();
                fragment.dialog.show();
            }
        }
    }
}
