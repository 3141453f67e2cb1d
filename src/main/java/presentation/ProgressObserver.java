/*
 * Shows progress as formatted text in the fragment's textProgressValue view. The current value
 * comes from the observed Integer and the second format argument comes from the view model. The
 * view is hidden when the value is null.
 */
package presentation;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;

public final class ProgressObserver implements Observer {
    public final BaseListFragment fragment;

    public ProgressObserver(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseListFragment fragment = this.fragment;
        Integer num = (Integer) obj;
        int i = BaseListFragment.NO_ACTION_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // progressStringRes is passed as the second argument to placeholder_progress.
        Integer maxProgress = fragment.getViewModel().progressStringRes;
        View view = fragment.getView();
        // If there is no view, or the view has no textProgressValue, nothing is updated.
        if (view != null) {
            TextView textProgressValue = view.findViewById(R.id.textProgressValue);
            if (textProgressValue != null) {
                textProgressValue.setText(fragment.getString(R.string.placeholder_progress, num, maxProgress));
                int visibility;
                // A non-null value gives flag 0, which is shown as VISIBLE. A null value gives 1,
                // which is shown as INVISIBLE, and the view keeps its layout space.
                if (num != null) {
                    visibility = 0;
                } else {
                    visibility = 1;
                }
                textProgressValue.setVisibility(visibility != 0 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
