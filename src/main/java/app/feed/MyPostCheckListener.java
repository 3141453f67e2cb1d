/*
 * One shared listener, set on checkboxMyPost, that writes each reported checked state back onto
 * the same button.
 */
package app.feed;

import android.widget.CompoundButton;

public final class MyPostCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final MyPostCheckListener INSTANCE = new MyPostCheckListener();

    public MyPostCheckListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        compoundButton.setChecked(isChecked);
    }
}
