/*
 * Turns the root view of a FetchRangeDialog into a FormScrollBinding by looking up nine child
 * views by resource ID and casting the root to ScrollView. It is handed to the view-binding
 * delegate in the dialog's constructor. It runs only when the binding is read while the fragment
 * has a view, because requireView throws before that. The lookups are nested, so the first missing
 * ID stops the search and is the one reported.
 */
package dialogs;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.FormScrollBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



// Binds the views of the fetch range dialog layout.
public final class BindingFactory extends Lambda<FormScrollBinding> implements Function1<FetchRangeDialog, FormScrollBinding> {
    /**
     * Arity 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
     */
    public BindingFactory() {
        super(1);
    }

    @Override
    public FormScrollBinding invoke(FetchRangeDialog o) {
        // The cast holds because FetchRangeDialog extends DialogFragment, so every dialog passed
        // here is already a Fragment.
        Fragment fragment = (Fragment) o;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        View view = fragment.requireView();

        // Each step sets id before its lookup, so when a check fails id still holds the ID that
        // was not found, and the exception below names that view.
        int id = ru.nordetia.vkhelper.R.id.btnSelect;
        MaterialButton btnSelect = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnSelect != null) {
            id = ru.nordetia.vkhelper.R.id.inputFrom;
            TextInputEditText inputFrom = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (inputFrom != null) {
                id = ru.nordetia.vkhelper.R.id.inputTo;
                TextInputEditText inputTo = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (inputTo != null) {
                    id = ru.nordetia.vkhelper.R.id.layoutInputFrom;
                    TextInputLayout layoutInputFrom = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutInputFrom != null) {
                        id = ru.nordetia.vkhelper.R.id.layoutInputTo;
                        TextInputLayout layoutInputTo = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (layoutInputTo != null) {
                            id = ru.nordetia.vkhelper.R.id.tvErrorRange;
                            TextView tvErrorRange = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvErrorRange != null) {
                                id = ru.nordetia.vkhelper.R.id.tvMessage;
                                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvMessage != null) {
                                    id = ru.nordetia.vkhelper.R.id.tvRangeDash;
                                    TextView tvRangeDash = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvRangeDash != null) {
                                        id = ru.nordetia.vkhelper.R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            // The root view itself becomes the binding root; the
                                            // cast throws ClassCastException if the layout's top
                                            // element is not a ScrollView.
                                            return new FormScrollBinding(
                                                    (ScrollView) view, btnSelect, inputFrom, inputTo,
                                                    layoutInputFrom, layoutInputTo,
                                                    tvErrorRange, tvMessage, tvRangeDash, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one lookup returned null; the resource name turns the numeric ID into
        // a readable name for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
