/*
 * Makes every change to an attached checkbox rerun the filter dialog's updateFilter; the new
 * checked value is not passed on.
 */
package app.filter;

import android.widget.CompoundButton;

public final class UpdateFilterOnCheck implements CompoundButton.OnCheckedChangeListener {

    public final FilterDialog fragment;


    public UpdateFilterOnCheck(FilterDialog fragment) { this.fragment = fragment; }


    @Override
    public final void onCheckedChanged(CompoundButton ignored, boolean isChecked) {
        fragment.updateFilter();
    }
}
