/*
 * Shows the picked date in the dialog as text and stores it in the filter dialog as a Unix time in
 * seconds, rounded down to a whole day.
 */
package app.filter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final FilterDialog fragment;


    public DatePickerListener(FilterDialog fragment) { this.fragment = fragment; }


    @Override
    public final void onDateSet(final DatePicker ignored, int year, int month, int day) {
        Calendar instance = Calendar.getInstance();
        // DatePicker months start at zero, as Calendar expects; only the date fields are set, so
        // the time of day stays at the current time.
        instance.set(year, month, day);
        Date birthDate = new Date(instance.getTimeInMillis());
        fragment.binding.birthDateText.setText(new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(birthDate));
        long birthDateInSeconds = birthDate.getTime() / 1000;
        long secondsInDay = 60 * 60 * 24;  // 86400
        // Rounds down to a multiple of 86400, which is midnight UTC: for example 100000 s gives
        // 100000 % 86400 = 13600, so 86400 is stored.
        long startDayBirthDateInSeconds = birthDateInSeconds - (birthDateInSeconds % secondsInDay);
        fragment.birthDate = startDayBirthDateInSeconds;
    }
}
