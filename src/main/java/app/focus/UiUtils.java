package app.focus;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class UiUtils {

    // Shows a transient message on the view.
    public static void showMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
