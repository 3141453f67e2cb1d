package app.filter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.n_2;

import app.model.UserFilter;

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
        // The receiver must read the filter back under this exact key.
        data.putExtra("com.example.vkhelper.user_filter", filter);
        n_2 host = fragment.G();
        // Without a target fragment no result is delivered, but the dialog still closes.
        if (host != null) host.L(fragment.B, Activity.RESULT_OK, data);
        fragment.y0();
    }
}
