/*
 * Base for list fragments whose toolbar has a single toggling select-all item. The item's title
 * holds the toggle state. updateSelectAllItem sets the title and icon, and onSelectAllClicked
 * reads the title back to choose between selecting and deselecting everything.
 */
package presentation;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

import app.ui.select.BaseSelectViewModel;
import app.ui.select.SelectAllCoroutine;
import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;

public abstract class SelectAllFragment<VM extends BaseSelectViewModel<?>> extends BaseListFragment<VM> {

    public final void onSelectAllClicked() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            CharSequence title = toolbar.getMenu().findItem(R.id.selectAll).getTitle();
            // A title equal to the select-all string means the item currently offers selecting
            // everything.
            if (Intrinsics.areEqual(title, getString(R.string.select_all))) {
                BaseSelectViewModel baseSelectViewModel = (BaseSelectViewModel) getViewModel();
                Objects.requireNonNull(baseSelectViewModel);
                // Select-all runs as a coroutine on the default dispatcher in the view model's
                // scope, so it is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(baseSelectViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SelectAllCoroutine(baseSelectViewModel, null));
                return;
            }
            ((BaseSelectViewModel) getViewModel()).deselectAll();
        }
    }

    public final void updateSelectAllItem(boolean selectAll) {
        MenuItem menuItem;
        Toolbar toolbar = getToolbar();
        if (toolbar != null && (menuItem = toolbar.getMenu().findItem(R.id.selectAll)) != null) {
            // True makes the item offer select-all; false makes it offer deselect-all with the
            // matching icon.
            if (selectAll) {
                menuItem.setTitle(getString(R.string.select_all));
                setMenuItemIcon(menuItem, R.drawable.ic_select_all);
            } else {
                menuItem.setTitle(getString(R.string.deselect_all));
                setMenuItemIcon(menuItem, R.drawable.ic_deselect_all);
            }
        }
    }
}
