/*
 * Sets the progress title TextView from a string resource id, and uses getting_list when the value
 * is null.
 */
package presentation;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;

public final class TitleObserver implements Observer {
    public final BaseListFragment fragment;

    public TitleObserver(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseListFragment fragment = this.fragment;
        Integer title = (Integer) obj;
        int i = BaseListFragment.NO_ACTION_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (title == null) {
            title = R.string.getting_list;
        }
        View view = fragment.getView();
        // With no view or no textProgressTitle, the update is skipped, for example before the
        // fragment's view exists or after it is destroyed.
        if (view != null) {
            TextView textProgressTitle = view.findViewById(R.id.textProgressTitle);
            if (textProgressTitle != null) {
                textProgressTitle.setText(title);
            }
        }
    }
}
