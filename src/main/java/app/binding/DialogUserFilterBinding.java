package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.nordetia.vkhelper.R;

/** The views of dialog_user_filter, which app.filter.FilterDialog and its listeners use. */
public final class DialogUserFilterBinding implements ViewBinding {
	public final ScrollView root;
	public final RadioGroup sexRadioGroup;
	public final CheckBox firstFlagCheckBox;
	public final CheckBox secondFlagCheckBox;
	public final CheckBox thirdFlagCheckBox;
	public final CheckBox fourthFlagCheckBox;
	public final TextView birthDateText;
	public final Button applyButton;

	public DialogUserFilterBinding(ScrollView root, RadioGroup sexRadioGroup, CheckBox firstFlagCheckBox, CheckBox secondFlagCheckBox, CheckBox thirdFlagCheckBox, CheckBox fourthFlagCheckBox, TextView birthDateText, Button applyButton) {
		this.root = root;
		this.sexRadioGroup = sexRadioGroup;
		this.firstFlagCheckBox = firstFlagCheckBox;
		this.secondFlagCheckBox = secondFlagCheckBox;
		this.thirdFlagCheckBox = thirdFlagCheckBox;
		this.fourthFlagCheckBox = fourthFlagCheckBox;
		this.birthDateText = birthDateText;
		this.applyButton = applyButton;
	}

	@Override
	public ScrollView getRoot() {
		return root;
	}

	public static DialogUserFilterBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
		View view = inflater.inflate(R.layout.dialog_user_filter, container, attachToParent);
		return new DialogUserFilterBinding((ScrollView) view,
				ViewBindings.findChildViewById(view, R.id.sexRadioGroup),
				ViewBindings.findChildViewById(view, R.id.firstFlagCheckBox),
				ViewBindings.findChildViewById(view, R.id.secondFlagCheckBox),
				ViewBindings.findChildViewById(view, R.id.thirdFlagCheckBox),
				ViewBindings.findChildViewById(view, R.id.fourthFlagCheckBox),
				ViewBindings.findChildViewById(view, R.id.birthDateText),
				ViewBindings.findChildViewById(view, R.id.applyButton));
	}
}
