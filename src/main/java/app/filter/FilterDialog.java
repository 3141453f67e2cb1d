package app.filter;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.binding.DialogUserFilterBinding;

import java.util.Calendar;

/**
 * The user filter dialog: sex, the four flags and a date. Apply sends the filter to the target
 * fragment's onActivityResult under the target request code (ApplyClickListener).
 */
public final class FilterDialog extends DialogFragment {
    public DialogUserFilterBinding binding;
    /** 0 any, 1 female, 2 male. */
    public int sex;
    /** Unix seconds at the start of the picked day; 0 when none is picked. */
    public long birthDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogUserFilterBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.sexRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            new SexRadioListener(this).onCheckedChanged(group, checkedId);
            updateFilter();
        });
        binding.firstFlagCheckBox.setOnCheckedChangeListener(new UpdateFilterOnCheck(this));
        binding.secondFlagCheckBox.setOnCheckedChangeListener(new UpdateFilterOnCheck(this));
        binding.thirdFlagCheckBox.setOnCheckedChangeListener(new UpdateFilterOnToggle(this));
        binding.fourthFlagCheckBox.setOnCheckedChangeListener(new UpdateFilterOnToggle(this));
        binding.birthDateText.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog picker = new DatePickerDialog(requireContext(), (datePicker, year, month, day) -> {
                new DatePickerListener(this).onDateSet(datePicker, year, month, day);
                updateFilter();
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            picker.show();
        });
        binding.applyButton.setOnClickListener(new ApplyClickListener(this));
        updateFilter();
    }

    /** Apply is offered only once the filter selects by something. */
    public void updateFilter() {
        binding.applyButton.setEnabled(sex != 0 || birthDate != 0
                || binding.firstFlagCheckBox.isChecked() || binding.secondFlagCheckBox.isChecked()
                || binding.thirdFlagCheckBox.isChecked() || binding.fourthFlagCheckBox.isChecked());
    }
}
