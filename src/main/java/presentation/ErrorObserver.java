package presentation;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import events.Event;

import q8.w0_2;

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
        w0_2.e(fragment, "this$0");
        if (event != null) {
            String message = (String) event.content;
            // Shows at most one error dialog. A message that arrives while fragment.dialog is set
            // is ignored. The content is read directly, not through getContentIfNotHandled.
            if (message != null && fragment.dialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.l0());
                builder.a.k = false;
                builder.c(R.string.error);
                builder.a.f = message;
                // The button clears both the dialog field and the view model's error.
                builder.b(fragment.getViewModel().errorButtonText, new ClearDialogListener(fragment));
                fragment.dialog = builder.a();
                fragment.dialog.show();
            }
        }
    }
}
