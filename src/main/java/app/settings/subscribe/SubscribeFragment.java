package app.settings.subscribe;

import androidx.fragment.app.Fragment;

/**
 * Missing from the tree; written from its callers only: dialogs/ClickAction (kind 1) and
 * dialogs/SecondaryClickAction (kind 1) read FLAGS and pick option 1 or 2. Nothing builds those
 * kinds, so the screen has no layout of its own; the chosen option is kept.
 */
public final class SubscribeFragment extends Fragment {
    public static final int FLAGS = 0;
    public int selectedOption;

    public void selectOption(int option) {
        selectedOption = option;
    }
}
