/*
 * One shared listener, set on checkboxRepost, that writes each reported checked state back onto
 * the same button.
 */
package app.feed;

import android.widget.CompoundButton;

public final class RepostCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final RepostCheckListener INSTANCE = new RepostCheckListener();

    public RepostCheckListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        compoundButton.setChecked(isChecked);
    }
}
