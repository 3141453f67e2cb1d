package presentation;

import android.view.View;

import androidx.lifecycle.Observer;

import q8.w0_2;

/**
 * Mirrors the in-progress flag onto the list's keep-screen-on setting and the update screen.
 */
public final class KeepScreenObserver implements Observer {

    public final BaseListFragment fragment;

    public KeepScreenObserver(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseListFragment fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int noActionType = BaseListFragment.NO_ACTION_TYPE;
        w0_2.e(fragment, "this$0");
        View view = fragment.listView;
        // listView can be null when no view exists; the update screen is toggled either way.
        if (view != null) {
            w0_2.d(bool, "inProgress");
            view.setKeepScreenOn(bool.booleanValue());
        }
        w0_2.d(bool, "inProgress");
        fragment.showUpdateScreen(bool.booleanValue());
    }
}
