/*
 * Reacts to a Boolean progress flag from the fragment. While it is true, the screen is kept on and
 * the update screen is shown; false turns both off. The keep-screen step is skipped if the
 * fragment has no view yet, but showUpdateScreen still runs.
 */
package presentation;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class KeepScreenObserver implements Observer {

    public final BaseListFragment fragment;

    public KeepScreenObserver(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseListFragment fragment = this.fragment;
        // A null emission throws at the not-null check before either effect is applied.
        Boolean bool = (Boolean) obj;
        int noActionType = BaseListFragment.NO_ACTION_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        if (view != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "inProgress");
            view.setKeepScreenOn(bool.booleanValue());
        }
        Intrinsics.checkNotNullExpressionValue(bool, "inProgress");
        fragment.showUpdateScreen(bool.booleanValue());
    }
}
