/*
 * Shows the user's groups as a selectable list and drives the toolbar from GroupsViewModel state.
 * A tap toggles one item and a long press toggles a range. The menu can clear the selection,
 * select all, change the sort, or ask to leave groups as action 1, which performAction turns into
 * unsubscribeGroups. onViewCreated saves the toolbar's original navigation icon so
 * updateNavigationIcon can swap between it and a close icon as the selection count changes.
 */
package ru.nordetia.vkhelper.ui.main.user.groups;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import action.InvalidActionException;

import app.binding.FragmentListBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import models.Group;

import presentation.AdObserver;
import presentation.DispatchObserver;
import presentation.FragmentObserver;
import presentation.ViewObserver;

import listeners.ItemListener;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ru.nordetia.vkhelper.R;

import selection.ChangeSortCoroutine;
import app.groups.GroupsAdapter;
import app.groups.HiltFragment;
import app.groups.SelectableItem;

public final class GroupsFragment extends HiltFragment
{
    public static final int NO_ACTION = 0;

    public FragmentListBinding binding;

    public GroupsAdapter adapter;

    /**
     * Scoped to this fragment's own ViewModelStore through the producer classes, so getViewModel
     * returns the same instance on every call.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GroupsViewModel.class),
            new GroupsFragment$ViewModelStoreProducer(new GroupsFragment$OwnerProducer(this)), this::getDefaultViewModelCreationExtras, null);

    public final int titleRes = R.string.groups;

    public final String logTag = "GroupsFragment";

    @Override
    public GroupsViewModel getViewModel()
    {
        return (GroupsViewModel) viewModel.getValue();
    }

    @Override
    public String getLogTag()
    {
        return logTag;
    }

    @Override
    public int getTitleRes()
    {
        return titleRes;
    }

    @Override
    public String getConfirmationMessage(int actionID)
    {
        int messageRes;
        // Only action 1 has a message; other IDs throw InvalidActionException.
        switch (actionID)
        {
            case 1:
                messageRes = R.string.q_leave_groups;
                break;
            default:
                throw new InvalidActionException(actionID);
        }
        return getString(messageRes);
    }

    @Override
    public void performAction(int actionID)
    {
        if (actionID == 1) getViewModel().unsubscribeGroups();
    }

    //
    // View & lifecycle
    //

    public Drawable backArrowDrawable;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's options menu is not inflated and onOptionsItemSelected
        // never sees these items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_group_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        View view2 = view;
        super.onViewCreated(view2, savedInstanceState);

        // Fails with IllegalArgumentException if there is no toolbar, or it has no navigation icon
        // yet.
        Toolbar t = getToolbar();
        if (t == null) throw new IllegalArgumentException("Required value was null.");
        Drawable d = t.getNavigationIcon();
        if (d == null) throw new IllegalArgumentException("Required value was null.");
        // Saved so updateNavigationIcon can put this icon back once the selection is cleared.
        backArrowDrawable = d;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentListBinding.inflate(inflater, container, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.contextWrapper));
        binding.recyclerView.setHasFixedSize(true);
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the default vertical
        // LinearLayoutManager.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this.requireContext(), 1));

        List<SelectableItem<Group>> list = getViewModel().items.getValue();
        // getClass acts as a null check: it throws NullPointerException if the view model has no
        // item list yet, before the adapter is built.
        list.getClass();

        // Clicks only report positions back, leaving every selection change to the view model.
        adapter = new GroupsAdapter(list, new ItemListener()
        {
            @Override
            public void onItemClick(int position)
            {
                getViewModel().toggleItem(position);
            }
            @Override
            public void onItemLongClick(int start)
            {
                getViewModel().toggleRange(start);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        return binding.root;
    }

    @Override
    public void observeViewModel()
    {
        super.observeViewModel();

        // Each observer is bound to the view lifecycle owner, so it stops receiving updates once
        // the view is destroyed.
        getViewModel().items.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
        getViewModel().selectedCount.observe(getViewLifecycleOwner(), new DispatchObserver(this, 2));
        getViewModel().selectionChanges.observe(getViewLifecycleOwner(), new ViewObserver(this, 1));
        getViewModel().rangeChanges.observe(getViewLifecycleOwner(), new AdObserver(this, 1));
    }

    @Override
    public void onDestroyView()
    {
        // Adapter and binding are dropped after super so the fragment keeps no references to the
        // destroyed views.
        super.onDestroyView();
        adapter = null;
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // With a selection, home clears it and consumes the event; with none or a null
                // count, it reaches return false so other handlers process it.
                Integer count = getViewModel().selectedCount.getValue();
                if (count != null && count > 0)
                {
                    getViewModel().deselectAll();
                    return true;
                }
                break;
            case R.id.delete:
                // This only asks for confirmation of action 1; leaving the groups happens in
                // performAction.
                showActionConfirmation(1, null, null);
                break;
            case R.id.selectAll:
                onSelectAllClicked();
                break;
            case R.id.changeSort:
                GroupsViewModel model = getViewModel();
                // Switch the sort order within the view model's scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ChangeSortCoroutine(model, null));
        }
        // Every path except clearing a selection returns false, including delete, select all and
        // sort.
        return false;
    }

    @Override
    public void showUpdateScreen(boolean update)
    {
        super.showUpdateScreen(update);
        updateToolbarState();
    }

    public final void updateToolbarState()
    {
        // While progress is shown, select all, delete and sort are hidden, and the title is set
        // with 0.
        if (Intrinsics.areEqual(getViewModel().progressVisible.getValue(), true))
        {
            setSelectAllVisible(false);
            setDeleteVisible(false);
            setMenuItemVisible(R.id.changeSort, false);
            setTitleRes(0);
        }
        else
        {
            List<SelectableItem<Group>> list = getViewModel().items.getValue();
            // A null item list counts as not empty, so select all and sort stay visible in that
            // case.
            boolean emptyList = list != null && list.isEmpty();
            setEmptyListTextVisible(emptyList);

            boolean loadedList = !emptyList;
            setSelectAllVisible(loadedList);
            setMenuItemVisible(R.id.changeSort, loadedList);

            // Delete visibility and the title are set only there, from the selection count.
            updateNavigationIcon();
        }
    }

    public final void updateNavigationIcon()
    {
        Integer selectedCount = getViewModel().selectedCount.getValue();

        // When the count is null, nothing in the toolbar changes.
        if (selectedCount != null)
        {
            setTitleRes(selectedCount);
            // Example: 3 selected shows delete and the close icon; 0 hides delete and restores the
            // saved arrow.
            boolean showRemoveButton = selectedCount > 0;

            setDeleteVisible(showRemoveButton);

            if (showRemoveButton)
            {
                Toolbar t = getToolbar();
                if (t != null) t.setNavigationIcon(R.drawable.ic_close);
            }
            else
            {
                Toolbar t = getToolbar();
                if (t != null)
                {
                    Drawable d = backArrowDrawable;
                    // Throws NullPointerException if onViewCreated has not saved the icon yet.
                    d.getClass();
                    t.setNavigationIcon(d);
                }
            }
        }
    }
}
