package dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ads.LazyFactory;
import app.binding.DialogFetchRangeBinding;
import app.fragment.FragmentResult;
import app.source.Property;
import app.text.search.NumberParser;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Objects;

import q8.w0_2;

import wc.i_2;
import wc.o;
import wc.v_2;

/**
 * Dialog that asks for a from/to item range. Build it through Factory.newInstance so both argument
 * keys are present.
 */
public final class FetchRangeDialog extends DialogFragment {

    public static final Property<Object>[] PROPERTIES;
    public static final Factory Companion;

    static {
        // Slot 0 is the reference that getBinding() passes along with the binding delegate; keep
        // that index in step with getBinding().
        Property[] properties = new Property[3];
        o bindingReference = new o(v_2.a(FetchRangeDialog.class), "binding", "getBinding()Lru/example/vkhelper/databinding/DialogFetchRangeBinding;");
        Objects.requireNonNull(v_2.a);
        properties[0] = bindingReference;
        PROPERTIES = properties;
        Companion = new Factory(null);
    }

    public final by.kirich1409.viewbindingdelegate.b_2 binding;
    public final lc.d_2 itemsCount;
    public final lc.d_2 validRange;

    public FetchRangeDialog() {
        super(ru.nordetia.vkhelper.R.layout.dialog_fetch_range);

        this.binding = new by.kirich1409.viewbindingdelegate.a_2<>(new BindingFactory());

        // Both values are read from the arguments on first use, so arguments must be set before
        // either getter runs, or requireArguments() throws.
        this.itemsCount = LazyFactory.lazy(3, new ItemsCountReader());
        this.validRange = LazyFactory.lazy(3, new ValidRangeReader());
    }

    final class ItemsCountReader extends i_2 implements vc.a_2 {
        ItemsCountReader() {
            super(0);
        }

        @Override
        public Object m() {
            // The key must match newInstance. A missing key reads as 0, and then every "from"
            // value fails the bounds check.
            return FetchRangeDialog.this.requireArguments().getInt("items_count");
        }
    }


    final class ValidRangeReader extends i_2 implements vc.a_2 {
        ValidRangeReader() {
            super(0);
        }

        @Override
        public Object m() {
            return FetchRangeDialog.this.requireArguments().getInt("valid_range");
        }
    }

    public final DialogFetchRangeBinding getBinding() {
        return (DialogFetchRangeBinding) binding.a(this, PROPERTIES[0]);
    }

    public final int getItemsCount() {
        return ((Number) this.itemsCount.getValue()).intValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        w0_2.e(view, "view");

        DialogFetchRangeBinding binding = getBinding();

        Integer itemsCount = getItemsCount();
        w0_2.e(itemsCount, "<this>");
        String formattedCount = NumberFormat.getNumberInstance().format(itemsCount);
        w0_2.d(formattedCount, "getNumberInstance().format(this)");
        // The limit is shown in thousands with integer division: a validRange of 25000 shows 25,
        // and 2500 shows 2.
        binding.tvMessage.setText(
                getString(ru.nordetia.vkhelper.R.string.ph_total_count_of_items,
                        formattedCount,
                        ((Number) validRange.getValue()).intValue() / 1000));

        TextView inputFrom = binding.inputFrom;
        w0_2.d(inputFrom, "inputFrom");
        // Each field revalidates on every edit and passes the other field's current text, so the
        // error tracks whichever field changed last.
        inputFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateRange(FetchRangeDialog.this, s, binding.inputTo.getText());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        TextView inputTo = binding.inputTo;
        w0_2.d(inputTo, "inputTo");
        inputTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateRange(FetchRangeDialog.this, binding.inputFrom.getText(), s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.btnSelect.setOnClickListener(new RangeClickAction(binding, this, 0));
    }

    /**
     * Cancelling still delivers a result under "post_range_result", with an empty bundle in place
     * of a range.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        w0_2.e(dialog, "dialog");
        Bundle emptyBundle = Bundle.EMPTY;
        w0_2.d(emptyBundle, "EMPTY");
        FragmentResult.set(this, "post_range_result", emptyBundle);
    }

    public static final class Factory {
        public Factory(e.i_2 marker) {
        }

        public final FetchRangeDialog newInstance(int itemsCount, int validRange) {
            FetchRangeDialog dialog = new FetchRangeDialog();
            // The capacity is only an initial size; the bundle grows to hold both keys.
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
        // Empty or unparsable text counts as 0. For "from" that fails the lower bound and shows
        // the out-of-bounds message.
        int from = 0;
        if (fromEdit != null && (fromText = fromEdit.toString()) != null) {
            Integer fromParsed = NumberParser.parseInt(fromText);
            if (fromParsed != null) {
                from = fromParsed.intValue();
            }
        }

        String toText;
        int to = 0;
        if (toEdit != null && (toText = toEdit.toString()) != null) {
            Integer toParsed = NumberParser.parseInt(toText);
            if (toParsed != null) {
                to = toParsed.intValue();
            }
        }

        // This is an inclusive count: from 1 to 1000 gives 1000 - 0 = 1000 items.
        int requestedCount = (to - (from - 1));
        Object[] errorArgs = new Object[0];

        Integer errorMsgRes;
        // "from" must be at least 1 and strictly below the item count, and "to" may equal it. When
        // "to" is below "from", the count is zero or negative and falls into the too-few branch.
        if (1 <= from && from < dialog.getItemsCount() && to <= dialog.getItemsCount()) {
            // The maximum check runs before the 1000-item minimum, so an oversized range only ever
            // reports the maximum.
            if (requestedCount > ((Number) dialog.validRange.getValue()).intValue()) {
                errorArgs = new Object[]{((Number) dialog.validRange.getValue()).intValue() / 1000};
                errorMsgRes = ru.nordetia.vkhelper.R.string.err_msg_fetch_range_select_less_max_items;
            } else if (requestedCount < 1000) {
                errorMsgRes = ru.nordetia.vkhelper.R.string.err_msg_post_range_select_more_items;
            } else {
                errorMsgRes = null;
            }
        } else {
            Integer itemsCount = dialog.getItemsCount();
            w0_2.e(itemsCount, "<this>");
            String formattedCount = NumberFormat.getNumberInstance().format(itemsCount);
            w0_2.d(formattedCount, "getNumberInstance().format(this)");
            errorArgs = new Object[]{formattedCount};
            errorMsgRes = ru.nordetia.vkhelper.R.string.err_msg_post_range_out_of_bounds;
        }

        if (errorMsgRes != null) {
            int resId = errorMsgRes.intValue();
            TextView invalidTextView = dialog.getBinding().tvErrorRange;
            Object[] objArr = errorArgs;
            // The array is expanded as varargs. The too-few message gets no format arguments.
            invalidTextView.setText(dialog.getString(resId, Arrays.copyOf(objArr, objArr.length)));
            dialog.getBinding().btnSelect.setEnabled(false);
        }

        dialog.getBinding().btnSelect.setEnabled(errorMsgRes == null);
        // 0 is VISIBLE and 4 is INVISIBLE. INVISIBLE keeps the error line's space, so the layout
        // does not shift as the message toggles.
        dialog.getBinding().tvErrorRange.setVisibility(errorMsgRes != null ? 0 : 4);
    }
}
