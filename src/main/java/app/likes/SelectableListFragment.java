/*
 * Base fragment for a selectable list of likes backed by a BaseLikesViewModel. It registers
 * observers on the view model's items, selected count, selection changes and range changes, and
 * keeps the adapter, toolbar title, navigation icon and menu actions in step with them. The
 * toolbar's own navigation icon is saved in onViewCreated so that leaving selection mode can put
 * it back, while a positive selected count turns the home button into a deselect-all action.
 * Delete goes through a confirmation with action code 1 before performAction calls deleteLikes.
 * Binding and adapter exist only between onCreateView and onDestroyView.
 */
package app.likes;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import userlist.ListLoadObserver;
import userlist.ListObserver;
import userlist.UpdateObserver;
import userlist.RangeObserver;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.binding.FragmentListBinding;
import app.groups.SelectableItem;

import presentation.BaseListFragment;
import presentation.SelectAllFragment;

import ru.nordetia.vkhelper.R;

public abstract class SelectableListFragment<T, VM extends BaseLikesViewModel<T>> extends SelectAllFragment<VM> {

    public static final int DEFAULT_STATE = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public FragmentListBinding binding;

    /**
     * Created on the first item list delivered to onItemsChanged and cleared in onDestroyView, so
     * a recreated view gets a new adapter attached to its new RecyclerView.
     */
    public SelectableAdapter<SelectableAdapter.SelectableViewHolder<T>, T> adapter;
    /**
     * The toolbar's original navigation icon, captured in onViewCreated and restored by
     * updateNavigationIcon when the selected count falls to zero.
     */
    public Drawable backArrowDrawable;

    /**
     * Subclasses build the concrete adapter from the first item list; onItemsChanged calls it only
     * while adapter is null.
     */
    public abstract SelectableAdapter<SelectableAdapter.SelectableViewHolder<T>, T> createAdapter(List<? extends SelectableItem<? extends T>> items);

    /**
     * Called right after the new adapter is attached, so it runs once for each adapter that is
     * created.
     */
    public abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public void observeViewModel() {
        // Every observer is tied to the view lifecycle owner, so LiveData stops calling it once
        // the view is destroyed, which is when onDestroyView sets binding to null.
        super.observeViewModel();
        ((BaseLikesViewModel) getViewModel()).items.observe(getViewLifecycleOwner(),
                new ListLoadObserver(this, 1));
        ((BaseLikesViewModel) getViewModel()).selectedCount.observe(getViewLifecycleOwner(),
                new ListObserver(this, 1));
        ((BaseLikesViewModel) getViewModel()).selectionChanges.observe(getViewLifecycleOwner(),
                new UpdateObserver(this, 1));
        ((BaseLikesViewModel) getViewModel()).rangeChanges.observe(getViewLifecycleOwner(),
                new RangeObserver(this, 1));
    }

    /**
     * The first list creates the adapter and attaches it and a layout manager to the list. Later
     * lists reuse the adapter and only replace its items. refreshState runs first, so empty text
     * and menu visibility follow the new list. binding must still be set, because onDestroyView clears it.
     */
    public static void onItemsChanged(SelectableListFragment fragment, List list) {
        fragment.refreshState();
        SelectableAdapter adapter = fragment.adapter;
        if (adapter == null) {
            fragment.adapter = fragment.createAdapter(list);
            fragment.binding.recyclerView.setAdapter(fragment.adapter);
            fragment.binding.recyclerView.setLayoutManager(fragment.createLayoutManager());
            return;
        }
        adapter.setItems(list);
        // setItems gives the adapter no diff, so every visible row is rebound.
        adapter.notifyDataSetChanged();
    }

    public static void onSelectedCountChanged(SelectableListFragment fragment, Integer num) {
        // The passed count is ignored; updateNavigationIcon reads the current value from the view
        // model itself.
        fragment.updateNavigationIcon();
    }

    /**
     * Does nothing while the selected count has no value. A positive count shows the close icon
     * and the delete action. Zero restores the back arrow saved in onViewCreated and throws if it has not
     * stored it yet.
     */
    private void updateNavigationIcon() {
        Integer num = (Integer) ((BaseLikesViewModel) getViewModel()).selectedCount.getValue();
        if (num != null) {
            setTitleRes(num);
            boolean z = num > 0;
            setDeleteVisible(z);
            if (z) {
                Toolbar toolbar = getToolbar();
                // Without a toolbar the icon is left as it is; title and delete visibility have
                // already been updated above.
                if (toolbar != null) {
                    toolbar.setNavigationIcon(R.drawable.ic_close);
                    return;
                }
                return;
            }
            Toolbar toolbar2 = getToolbar();
            if (toolbar2 != null) {
                Drawable drawable = this.backArrowDrawable;
                if (drawable != null) {
                    toolbar2.setNavigationIcon(drawable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("backArrowDrawable");
                    throw null;
                }
            }
        }
    }

    private void refreshState() {
        // Comparing against TRUE makes a null progress value count as not loading.
        boolean a = Intrinsics.areEqual(((BaseLikesViewModel) getViewModel()).progressVisible.getValue(), Boolean.TRUE);
        if (a) {
            // While loading, both actions are hidden and the title is reset with 0; the empty-list
            // text is left as it was.
            setSelectAllVisible(false);
            setDeleteVisible(false);
            setTitleRes(0);
            return;
        }
        List d = (List) ((BaseLikesViewModel) getViewModel()).items.getValue();
        // A list that has not loaded yet (null) counts as non-empty, so the empty text stays
        // hidden and Select all stays visible; only a loaded list of size 0 shows the text and
        // hides Select all.
        boolean visible = d != null && d.isEmpty();
        setEmptyListTextVisible(visible);
        setSelectAllVisible(!visible);
        // Also sets the title and delete visibility from the selected count, so they follow the
        // list state as well.
        updateNavigationIcon();
    }

    @Override
    public String getConfirmationMessage(int n2) {
        // Action code 1, delete, is the only one this fragment knows; any other code throws.
        if (n2 != 1) {
            throw new IllegalArgumentException(
                    Intrinsics.stringPlus("Unknown action was passed = ", Integer.valueOf(n2)));
        }
        String message = getString(R.string.q_delete_likes);
        return message;
    }

    @Override
    public void showUpdateScreen(boolean z) {
        // Runs after the base class so the menu and title match the new progress state.
        super.showUpdateScreen(z);
        refreshState();
    }

    @Override
    public void performAction(int n2) {
        if (n2 != 1) {
            throw new IllegalArgumentException(
                    Intrinsics.stringPlus("Unknown action was confirmed = ", Integer.valueOf(n2)));
        }
        BaseLikesViewModel viewModel = (BaseLikesViewModel) getViewModel();
        viewModel.deleteLikes();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_select, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = FragmentListBinding.inflate(inflater, viewGroup, false);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getToolbar();
        // The host must already show a toolbar with an icon by this point; otherwise view creation
        // throws, because updateNavigationIcon needs the saved icon later.
        if (toolbar == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.backArrowDrawable = navigationIcon;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both references keeps the destroyed view from being held and makes the next
        // item list build a fresh adapter.
        this.binding = null;
        this.adapter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only a home press that clears a selection reports the event as consumed; with nothing
        // selected home returns false so the host can still navigate up.
        boolean flag = false;
        switch (menuItem.getItemId()) {
            case  R.id.selectAll:
                onSelectAllClicked();
                break;
            case android.R.id.home:
                Integer integer = (Integer) ((BaseLikesViewModel) getViewModel()).selectedCount.getValue();
                if (integer != null && integer > 0) {
                    ((BaseLikesViewModel) getViewModel()).deselectAll();
                    flag = true;
                }
                break;
            case R.id.delete:
                // Deletion waits for the user to confirm; 1 is the action code that
                // getConfirmationMessage and performAction accept.
                showActionConfirmation(1, null, null);
                break;
        }
        return flag;
    }

}
