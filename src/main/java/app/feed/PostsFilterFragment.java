/*
 * Bottom sheet for choosing which posts to show, with three checkboxes, two date buttons and an
 * apply button. onCreateView binds the layout by hand and wires the listeners. showDatePicker()
 * opens a dialog whose DatePickerListener, built once on first use, writes the picked day into
 * dateFromMillis or dateToMillis, as pendingDateTarget selects. binding exists only between
 * onCreateView and onDestroyView, and the date listener reads it, so a date set after the view is
 * gone throws.
 */
package app.feed;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import app.binding.FragmentPostsFilterBinding;
import app.ui.sheets.ActionClickListener;
import app.ui.sheets.DialogClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import dialogs.SecondaryClickAction;

import androidx.viewbinding.ViewBindings;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;


import kotlin.jvm.internal.Intrinsics;
import ru.nordetia.vkhelper.R;

public final class PostsFilterFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_SOURCE_ID = 0;
    /**
     * Created on the first showDatePicker() call and reused by every later dialog of this
     * fragment.
     */
    public final Lazy dateSetListener;
    public FragmentPostsFilterBinding binding;
    // 0 until a date button was pressed, 1 for the start date, any other value for the end date
    public int pendingDateTarget;
    /**
     * Day bounds in seconds since the epoch, at UTC midnight, set by DatePickerListener; both stay
     * 0 until a date is picked.
     */
    public long dateFromMillis = 0;
    public long dateToMillis = 0;

    public PostsFilterFragment() {
        this.dateSetListener = LazyKt.lazy(new DateListenerProvider());
    }

    /**
     * Needs an attached context, because requireContext() throws otherwise, and a live view,
     * because the chosen date is written through binding.
     */
    public final void showDatePicker() {
        Calendar instance = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the dialog opens on
        // today.
        int currentYear = instance.get(1);
        int currentMonth = instance.get(2);
        int currentDay = instance.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), R.style.AppTheme_DateDialog, (DatePickerDialog.OnDateSetListener) dateSetListener.getValue(), currentYear, currentMonth, currentDay);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The earliest selectable date is read from a string resource as milliseconds; a
        // non-numeric value throws NumberFormatException.
        String string = getResources().getString(R.string.vk_created_date_in_millis);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.vk_created_date_in_millis)");
        datePicker.setMinDate(Long.parseLong(string));
        // Limit dates to today
        datePickerDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
        datePickerDialog.show();
    }

    // Provider to lazily instantiate date change listener
    final class DateListenerProvider extends Lambda implements Function0 {
        DateListenerProvider() {
            super(0);
        }

        public Object invoke() {
            return new DatePickerListener(PostsFilterFragment.this);
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The child views are looked up one by one, and view_data_binding_id always holds the last
        // id tried, so the exception at the end names the first missing view.
        View view = inflater.inflate(R.layout.dialog_posts_filter, container, false);
        int view_data_binding_id = R.id.buttonApplyFilter;
        MaterialButton buttonApplyFilter = (MaterialButton) ViewBindings.findChildViewById(view, view_data_binding_id);
        if (buttonApplyFilter != null) {
            view_data_binding_id = R.id.buttonSetDateFrom;
            MaterialButton buttonSetDateFrom = (MaterialButton) ViewBindings.findChildViewById(view, view_data_binding_id);
            if (buttonSetDateFrom != null) {
                view_data_binding_id = R.id.buttonSetDateTo;
                MaterialButton buttonSetDateTo = (MaterialButton) ViewBindings.findChildViewById(view, view_data_binding_id);
                if (buttonSetDateTo != null) {
                    view_data_binding_id = R.id.checkboxMyPost;
                    MaterialCheckBox checkboxMyPost = (MaterialCheckBox) ViewBindings.findChildViewById(view, view_data_binding_id);
                    if (checkboxMyPost != null) {
                        view_data_binding_id = R.id.checkboxOtherUsers;
                        MaterialCheckBox checkboxOtherUsers = (MaterialCheckBox) ViewBindings.findChildViewById(view, view_data_binding_id);
                        if (checkboxOtherUsers != null) {
                            view_data_binding_id = R.id.checkboxRepost;
                            MaterialCheckBox checkboxRepost = (MaterialCheckBox) ViewBindings.findChildViewById(view, view_data_binding_id);
                            if (checkboxRepost != null) {
                                // The layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                binding = new FragmentPostsFilterBinding((LinearLayout) view, buttonApplyFilter, buttonSetDateFrom, buttonSetDateTo, checkboxMyPost, checkboxOtherUsers, checkboxRepost);
                                checkboxMyPost.setOnCheckedChangeListener(MyPostCheckListener.INSTANCE);

                                binding.checkboxRepost.setOnCheckedChangeListener(RepostCheckListener.INSTANCE);
                                binding.checkboxOtherUsers.setOnCheckedChangeListener(OtherUsersCheckListener.INSTANCE);

                                binding.buttonSetDateFrom
                                        .setOnClickListener((View.OnClickListener) new SecondaryClickAction(this, 3));
                                binding.buttonSetDateTo
                                        .setOnClickListener((View.OnClickListener) new ActionClickListener(this, 3));

                                binding.buttonApplyFilter.setOnClickListener(new DialogClickListener(this, 2));

                                LinearLayout root = binding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(view_data_binding_id));
    }

    public void onDestroyView() {
        // Cleared before super so no view references outlive the view; the date listener's
        // checkNotNull then fails until the next onCreateView.
        binding = null;
        super.onDestroyView();
    }

}
