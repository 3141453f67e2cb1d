/*
 * Takes a date picked in the filter sheet's picker and stores it in PostsFilterFragment as the
 * start or end bound, as pendingDateTarget selects. It also writes the date, formatted for the
 * default locale, onto the matching button.
 */
package app.feed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.FragmentPostsFilterBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final PostsFilterFragment fragment;

    public DatePickerListener(PostsFilterFragment postsFilterFragment) {
        this.fragment = postsFilterFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        PostsFilterFragment fragment = this.fragment;
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, as Calendar.set expects.
        calendar.set(year, month, day);
        Date date = new Date(calendar.getTimeInMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
        String dateString = simpleDateFormat.format(date);
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() drops the time of day, so the UTC value is exact midnight, and dividing by 1000
        // gives seconds: 1 Jan 2020 gives 1577836800.
        utcCalendar.clear();
        utcCalendar.set(year, month, day);
        long time = utcCalendar.getTimeInMillis() / 1000;
        long j = 86400;
        long timestamp = time - time % j; // Get midnight time

        int target = fragment.pendingDateTarget;
        // Reached when no date button has set a target yet, and it throws.
        if (target == 0) {
            Intrinsics.throwUninitializedPropertyAccessException("dateCallingButton");
            throw null;
        }
        if (target == 1) {
            fragment.dateFromMillis = timestamp;
            FragmentPostsFilterBinding binding = fragment.binding;
            // Throws once the fragment's view is destroyed, because onDestroyView sets binding to
            // null.
            Intrinsics.checkNotNull(binding);
            binding.buttonSetDateFrom.setText(dateString);
        } else {
            // Adding one day makes the end bound the next midnight, so the picked day is covered:
            // 1577836800 becomes 1577923200.
            fragment.dateToMillis = timestamp + j; // Get next day's midnight
            FragmentPostsFilterBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.buttonSetDateTo.setText(dateString);
        }
    }
}
