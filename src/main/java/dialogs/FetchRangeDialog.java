/*
 * Dialog that asks for a 1-based range of items, from a start number to an end number, checked
 * against a total item count and a maximum range size passed in its arguments. Factory.newInstance
 * stores both numbers in the argument bundle, and the two lazies read them back on first use, so
 * the arguments must be set before either value is read. onViewCreated fills the hint text and
 * attaches a watcher to each input. Each edit calls validateRange, which shows or hides an error
 * and toggles the select button. Cancelling posts an empty bundle under the post_range_result key.
 */
package dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.FragmentKt;

import app.binding.FormScrollBinding;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class FetchRangeDialog extends DialogFragment {

    /**
     * Kotlin property metadata passed as the second argument of the delegate's getValue; only
     * index 0, the binding property, is filled.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public static final Factory Companion;

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FetchRangeDialog.class), "binding", "getBinding()Lapp/binding/FormScrollBinding;");
        properties[0] = Reflection.property1(bindingReference);
        PROPERTIES = properties;
        Companion = new Factory(null);
    }

    /**
     * Created in the constructor, but it yields views only once the fragment has a view; reading
     * it earlier makes BindingFactory call requireView, which throws.
     */
    public final ViewBindingProperty<FetchRangeDialog, FormScrollBinding> binding;
    public final Lazy itemsCount;
    public final Lazy validRange;

    public FetchRangeDialog() {
        super(ru.nordetia.vkhelper.R.layout.dialog_fetch_range);

        this.binding = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

        // NONE mode does no locking, which is enough while both values are read only from
        // lifecycle and text-watcher callbacks on the main thread.
        this.itemsCount = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ItemsCountReader());
        this.validRange = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ValidRangeReader());
    }

    final class ItemsCountReader extends Lambda<Integer> implements Function0<Integer> {
        ItemsCountReader() {
            super(0);
        }

        @Override
        public Integer invoke() {
            // requireArguments throws when no argument bundle was set, and a missing key reads as
            // 0.
            return FetchRangeDialog.this.requireArguments().getInt("items_count");
        }
    }


    final class ValidRangeReader extends Lambda<Integer> implements Function0<Integer> {
        ValidRangeReader() {
            super(0);
        }

        @Override
        public Integer invoke() {
            // Maximum number of items one range may cover; wherever it is shown to the user it is
            // divided by 1000.
            return FetchRangeDialog.this.requireArguments().getInt("valid_range");
        }
    }

    public final FormScrollBinding getBinding() {
        return binding.getValue(this, PROPERTIES[0]);
    }

    public final int getItemsCount() {
        return ((Number) this.itemsCount.getValue()).intValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        FormScrollBinding binding = getBinding();

        Integer itemsCount = getItemsCount();
        Intrinsics.checkNotNullParameter(itemsCount, "<this>");
        // Uses the default locale's digit grouping; for example, 12345 becomes 12,345 in an
        // English locale.
        String formattedCount = NumberFormat.getNumberInstance().format(itemsCount);
        Intrinsics.checkNotNullExpressionValue(formattedCount, "getNumberInstance().format(this)");
        // The limit is shown in thousands using integer division, so a limit of 2500 appears as 2.
        binding.secondHint.setText(
                getString(ru.nordetia.vkhelper.R.string.ph_total_count_of_items,
                        formattedCount,
                        ((Number) validRange.getValue()).intValue() / 1000));

        TextView inputFrom = binding.firstInput;
        Intrinsics.checkNotNullExpressionValue(inputFrom, "inputFrom");
        // Each watcher passes its own new text together with the other field's current text, so
        // the check sees both ends after any edit.
        inputFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateRange(FetchRangeDialog.this, s, binding.secondInput.getText());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        TextView inputTo = binding.secondInput;
        Intrinsics.checkNotNullExpressionValue(inputTo, "inputTo");
        inputTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateRange(FetchRangeDialog.this, binding.firstInput.getText(), s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.button.setOnClickListener(new RangeClickAction(binding, this, 0));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Sends Bundle.EMPTY so that whatever listens on post_range_result still gets a result
        // when the dialog is cancelled.
        Bundle emptyBundle = Bundle.EMPTY;
        Intrinsics.checkNotNullExpressionValue(emptyBundle, "EMPTY");
        FragmentKt.setFragmentResult(this, "post_range_result", emptyBundle);
    }

    public static final class Factory {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Values go into the arguments rather than fields, so they survive the fragment being
         * recreated by the system.
         */
        public final FetchRangeDialog newInstance(int itemsCount, int validRange) {
            FetchRangeDialog dialog = new FetchRangeDialog();
            Bundle bundle = new Bundle(1);
            bundle.putInt("items_count", itemsCount);
            bundle.putInt("valid_range", validRange);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    // Checks the entered range against the item count and the allowed range size,
    // shows the matching error and enables the select button only for a valid range.
    public static final void validateRange(FetchRangeDialog dialog, Editable fromEdit, Editable toEdit) {
        Objects.requireNonNull(dialog);
        String fromText;
        // Empty or non-numeric text, and numbers too large for an int, leave from at 0, which then
        // fails the lower-bound check below.
        int from = 0;
        if (fromEdit != null && (fromText = fromEdit.toString()) != null) {
            Integer fromParsed = StringsKt.toIntOrNull(fromText);
            if (fromParsed != null) {
                from = fromParsed.intValue();
            }
        }

        String toText;
        // Unparseable end text becomes 0. With a valid start, that gives a count of zero or less,
        // which is rejected as too few.
        int to = 0;
        if (toEdit != null && (toText = toEdit.toString()) != null) {
            Integer toParsed = StringsKt.toIntOrNull(toText);
            if (toParsed != null) {
                to = toParsed.intValue();
            }
        }

        // The count is inclusive: 1 to 1000 gives 1000 - 0 = 1000 items. If to is below from, the
        // result is zero or negative and lands in the too-few branch.
        int requestedCount = (to - (from - 1));
        Object[] errorArgs = new Object[0];

        Integer errorMsgRes;
        // from must be at least 1 and below the item count, while to may equal it. For example,
        // with 5000 items, 1 to 5000 passes, but 5000 to 5000 does not.
        if (1 <= from && from < dialog.getItemsCount() && to <= dialog.getItemsCount()) {
            // Size is checked before the 1000-item minimum, so an oversized range reports the
            // limit in thousands; for example, a limit of 3000 shows 3.
            if (requestedCount > ((Number) dialog.validRange.getValue()).intValue()) {
                errorArgs = new Object[]{((Number) dialog.validRange.getValue()).intValue() / 1000};
                errorMsgRes = ru.nordetia.vkhelper.R.string.err_msg_fetch_range_select_less_max_items;
            } else if (requestedCount < 1000) {
                errorMsgRes = ru.nordetia.vkhelper.R.string.err_msg_post_range_select_more_items;
            } else {
                // Null marks a valid range and drives the button state and error visibility below.
                errorMsgRes = null;
            }
        } else {
            Integer itemsCount = dialog.getItemsCount();
            Intrinsics.checkNotNullParameter(itemsCount, "<this>");
            String formattedCount = NumberFormat.getNumberInstance().format(itemsCount);
            Intrinsics.checkNotNullExpressionValue(formattedCount, "getNumberInstance().format(this)");
            errorArgs = new Object[]{formattedCount};
            // Any out-of-bounds range gets this message with the formatted total, before its size
            // is considered.
            errorMsgRes = ru.nordetia.vkhelper.R.string.err_msg_post_range_out_of_bounds;
        }

        if (errorMsgRes != null) {
            int resId = errorMsgRes.intValue();
            TextView invalidTextView = dialog.getBinding().firstHint;
            Object[] objArr = errorArgs;
            invalidTextView.setText(dialog.getString(resId, Arrays.copyOf(objArr, objArr.length)));
            dialog.getBinding().button.setEnabled(false);
        }

        dialog.getBinding().button.setEnabled(errorMsgRes == null);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the error line keeps its space and the
        // layout does not shift when it hides.
        dialog.getBinding().firstHint.setVisibility(errorMsgRes != null ? 0 : 4);
    }
}
