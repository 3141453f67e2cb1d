/*
 * Copies the radio selection into the filter dialog's sex code, which the apply handler later puts
 * into the user filter.
 */
package app.filter;

import android.widget.RadioGroup;

import ru.nordetia.vkhelper.R;

public final class SexRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final FilterDialog fragment;


    public SexRadioListener(FilterDialog fragment) { this.fragment = fragment; }


    // 0 - any, 1 - female, 2 - male
    @Override
    public final void onCheckedChanged(RadioGroup ignored, int checkedId) {
        // An id that matches none of the three buttons leaves the previous code unchanged.
        switch (checkedId) {
            case R.id.anySexRadioButton:
                fragment.sex = 0;
                break;
            case R.id.maleSexRadioButton:
                fragment.sex = 2;
                break;
            case R.id.femaleSexRadioButton:
                fragment.sex = 1;
                break;
        }
    }
}
