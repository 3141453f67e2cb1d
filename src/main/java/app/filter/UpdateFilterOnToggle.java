/*
 * Calls the filter dialog's updateFilter whenever an attached toggle changes, whatever its new
 * checked state.
 */
package app.filter;

import android.widget.CompoundButton;

public final class UpdateFilterOnToggle implements CompoundButton.OnCheckedChangeListener {

    public final FilterDialog fragment;


    public UpdateFilterOnToggle(FilterDialog fragment) { this.fragment = fragment; }


    @Override
    public final void onCheckedChanged(CompoundButton ignored, boolean isChecked) {
        fragment.updateFilter();
    }
}
