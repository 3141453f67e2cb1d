/*
 * One shared listener, set on checkboxOtherUsers, that writes each reported checked state back
 * onto the same button.
 */
package app.feed;

import android.widget.CompoundButton;

public final class OtherUsersCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final OtherUsersCheckListener INSTANCE = new OtherUsersCheckListener();

    public OtherUsersCheckListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        compoundButton.setChecked(isChecked);
    }
}
