/*
 * Turns the filter dialog's four checkboxes and its stored sex and birth-date values into a user
 * filter, delivers it to the target fragment as an OK result, and then closes the dialog.
 */
package app.filter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ru.nordetia.vkhelper.core.model.filter.UserFilter;

public final class ApplyClickListener implements View.OnClickListener {

    public final FilterDialog fragment;


    public ApplyClickListener(FilterDialog fragment) { this.fragment = fragment; }


    @Override
    public final void onClick(final View ignored) {
        UserFilter filter = new UserFilter();

        filter.firstFlag = fragment.binding.firstFlagCheckBox.isChecked();

        filter.secondFlag = fragment.binding.secondFlagCheckBox.isChecked();
        filter.thirdFlag = fragment.binding.thirdFlagCheckBox.isChecked();
        filter.sex = fragment.sex;
        filter.birthDate = fragment.birthDate;
        filter.fourthFlag = fragment.binding.fourthFlagCheckBox.isChecked();

        Intent data = new Intent();
        // The receiver must read the filter back under exactly this extra key.
        data.putExtra("ru.nordetia.vkhelper.user_filter", filter);
        Fragment host = fragment.getTargetFragment();
        // With no target fragment the filter is discarded, but the dialog is still dismissed.
        if (host != null) host.onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, data);
        fragment.dismiss();
    }
}
