/*
 * On a click it reads the stored theme, opens a single-choice dialog with the matching row
 * checked, and on a pick stores and applies that night mode through setTheme, which then refreshes
 * the fragment's label.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.community.model.CommunityInjectorHolder;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;

/**
 * Settings theme picker: auto, light or dark. The choice is kept in prefs as defaultTheme (-1, 1 or
 * 2, the night modes follow-system, no and yes, which VkHelperApp applies at start) and applied at
 * once.
 */
public final class ChangeThemeListener implements View.OnClickListener {
    /**
     * Indexed by the dialog's row position, in the same order as labels: 0 auto, 1 light, 2 dark.
     */
    private static final int[] MODES = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES};
    public final SettingsFragment fragment;
    public final int kind;

    public ChangeThemeListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(fragment.getAnalytics(), "settings_change_theme_click", null, 2, null);
        int current = fragment.requireContext().getSharedPreferences("ru.nordetia.vkhelper.appPref", 0).getInt("defaultTheme", -1);
        // Maps the stored mode back to a row: 1 gives row 1, 2 gives row 2, and -1 or any other
        // value gives row 0, so a stored -1 opens with auto checked.
        int checked = current == 1 ? 1 : current == 2 ? 2 : 0;
        String[] labels = {fragment.getString(R.string.auto), fragment.getString(R.string.light), fragment.getString(R.string.dark)};
        new AlertDialog.Builder(fragment.requireContext())
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    setTheme(fragment, MODES[which]);
                    dialog.dismiss();
                })
                .show();
    }

    public static void setTheme(SettingsFragment fragment, int mode) {
        // apply updates the in-memory preference at once and writes it to disk in the background,
        // so any read right after this sees the new mode.
        fragment.requireContext().getSharedPreferences("ru.nordetia.vkhelper.appPref", 0).edit().putInt("defaultTheme", mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode);
        fragment.updateThemeLabel();
    }
}
