/*
 * Shows the user's conversations as a selectable list and runs bulk actions on the selected ones.
 * onCreateView builds the list and wires clicks to the view model's toggleItem and toggleRange. A
 * scroll listener asks the view model for more conversations near the end. observeViewModel
 * forwards the view model's LiveData to observers tied to the view lifecycle. Toolbar items open a
 * confirmation through showActionConfirmation, and performAction then calls the view model with
 * the action code: 1 marks as read, 2 leaves, 3 leaves and deletes, 4 deletes. onViewCreated must
 * save the toolbar's back arrow before updateToolbar can leave selection mode.
 */
package ru.nordetia.vkhelper.ui.main.user.messages;

import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import action.InvalidActionException;
import app.binding.FragmentListBinding;
import app.conversation.RespConversation;
import app.groups.SelectableItem;
import app.messages.ConversationAdapter;
import app.messages.HiltMessagesFragment;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import listeners.ItemListener;
import vk.api.Session;
import org.jetbrains.annotations.Nullable;
import presentation.AdObserver;
import presentation.BaseListFragment;
import presentation.BaseListFragment.ActionToConfirm;
import presentation.DispatchObserver;
import presentation.FragmentObserver;
import presentation.ViewObserver;
import ru.nordetia.vkhelper.R;

public final class MessagesFragment extends HiltMessagesFragment {
    /**
     * Non-null only between onCreateView and onDestroyView, which clears it.
     */
    @Nullable
    public FragmentListBinding binding;
    public ConversationAdapter adapter;
    /**
     * Saved in onViewCreated and put back as the navigation icon when the selection empties.
     */
    public Drawable backArrowDrawable;
    public final Lazy viewModelLazy;
    public final int titleRes = R.string.messages;
    public final String logTag = "MessagesFragment";
    public static final int $stable = 0;

    public MessagesFragment() {
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessagesViewModel.class), new ViewModelStoreSupplier(new FragmentSupplier(this)), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    public String getConfirmationMessage(int action) {
        // Only codes 1, 2 and 4 have a message here. Any other code, 3 among them, throws
        // InvalidActionException.
        int messageRes;
        if (action == 1) {
            messageRes = R.string.q_mark_as_read;
        } else if (action == 2) {
            messageRes = R.string.q_leave_chats;
        } else if (action == 4) {
            messageRes = R.string.q_delete_chats;
        } else {
            throw new InvalidActionException(action);
        }
        String message = getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(message, "getString(messageRes)");
        return message;
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public void performAction(int action) {
        MessagesViewModel vm = getViewModel();
        // Codes 2 and 3 both call leaveChats and differ only in its flag, false or true. Unknown
        // codes return without doing anything.
        if (action == 1) {
            vm.markChatsAsRead();
        } else if (action == 2) {
            vm.leaveChats(false);
        } else if (action != 3) {
            if (action != 4) {
                return;
            }
            vm.deleteChats();
        } else {
            vm.leaveChats(true);
        }
    }

    @Override
    public void showUpdateScreen(boolean animate) {
        super.showUpdateScreen(animate);
        // Refreshes menu visibility and the title after the base class has switched screens.
        updateUi();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Each observer is bound to the view lifecycle owner, so it is removed when the view is
        // destroyed and added again on the next observeViewModel.
        getViewModel().items.observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));
        getViewModel().selectedCount.observe(getViewLifecycleOwner(), new DispatchObserver(this, 3));
        getViewModel().selectionChanges.observe(getViewLifecycleOwner(), new ViewObserver(this, 2));
        getViewModel().rangeChanges.observe(getViewLifecycleOwner(), new AdObserver(this, 2));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The conversations menu is inflated before super, so the base class sees these items in
        // the menu.
        inflater.inflate(R.menu.menu_conversations, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentListBinding inflate = FragmentListBinding.inflate(layoutInflater, viewGroup, false);
        binding = inflate;
        RecyclerView recyclerView = inflate.recyclerView;
        FragmentActivity activity = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        FragmentListBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        binding2.recyclerView.setHasFixedSize(true);
        ContextWrapper contextWrapper = this.contextWrapper;
        DividerItemDecoration divider = new DividerItemDecoration(contextWrapper, 1);
        FragmentListBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        binding3.recyclerView.addItemDecoration(divider);
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager;
                // Skips loading while progress is showing, so repeated scroll events during a
                // fetch do not ask for the same page again.
                if (Intrinsics.areEqual(MessagesFragment.this.getViewModel().progressVisible.getValue(), Boolean.TRUE)) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                if (layoutManager2 instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) layoutManager2;
                } else {
                    layoutManager = null;
                }
                // Paging only works with a LinearLayoutManager. Any other layout manager turns
                // this listener into a no-op.
                if (layoutManager == null) {
                    return;
                }
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                // Load the next page once the end of the list is visible
                if (layoutManager.findFirstVisibleItemPosition() + childCount >= itemCount) {
                    // Example: first visible 15 plus 5 children gives 20, which is at least the
                    // item count of 20, so loading starts with the argument 20. The current item
                    // count is passed as the argument.
                    MessagesFragment.this.getViewModel().loadConversations(layoutManager.getItemCount());
                }
            }
        };
        FragmentListBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        binding4.recyclerView.addOnScrollListener(scrollListener);
        Object value = getViewModel().items.getValue();
        // The view model must already hold a non-null list when the view is created, or this
        // throws.
        Intrinsics.checkNotNull(value);
        List it = (List) value;
        ArrayList<Session> conversations = getViewModel().getProfiles();
        ItemListener itemListener = new ItemListener() {
            @Override
            public void onItemClick(int index) {
                // A tap toggles the single item at that position.
                MessagesFragment.this.getViewModel().toggleItem(index);
            }

            @Override
            public void onItemLongClick(int index) {
                // A long press calls toggleRange, passing the pressed position.
                MessagesFragment.this.getViewModel().toggleRange(index);
            }
        };
        this.adapter = new ConversationAdapter(it, conversations, itemListener);
        FragmentListBinding binding5 = binding;
        Intrinsics.checkNotNull(binding5);
        binding5.recyclerView.setAdapter(adapter);
        FragmentListBinding binding6 = binding;
        Intrinsics.checkNotNull(binding6);
        FrameLayout root = binding6.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view hierarchy. onCreateView builds both again.
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public MessagesViewModel getViewModel() {
        return (MessagesViewModel) this.viewModelLazy.getValue();
    }

    public final void setLeaveItemVisible(boolean visible) {
        // Looks the item up through the toolbar and its menu, and does nothing if either is
        // missing or the item is not found.
        Toolbar toolbar = getToolbar();
        MenuItem it = null;
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            if (menu != null) {
                it = menu.findItem(R.id.menu_leave_conversation);
            }
        }
        if (it != null) {
            it.setVisible(visible);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // The home button acts as "clear selection" only while something is selected. Otherwise it
        // returns false so default up-navigation can handle it.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.delete) {
                if (itemId != R.id.menu_mark_as_read) {
                    if (itemId == R.id.menu_leave_conversation) {
                        int i = 2;
                        int defaultResId = R.string.leave;
                        // Leaving gives two choices: the primary action (code 2, leave) and an
                        // optional one (code 3, leave and delete). Both are confirmed through the
                        // same dialog.
                        ActionToConfirm defaultActionToConfirm = new ActionToConfirm(i, defaultResId);
                        ActionToConfirm optionalActionToConfirm = new ActionToConfirm(3, R.string.leave_and_delete);
                        showActionConfirmation(2, defaultActionToConfirm, optionalActionToConfirm);
                    } else if (itemId != R.id.selectAll) {
                        return false;
                    } else {
                        onSelectAllClicked();
                    }
                } else {
                    // The two ActionToConfirm values are left null, their defaults.
                    showActionConfirmation(1, null, null);
                }
            } else {
                // The delete item asks for confirmation of action 4 before performAction runs it.
                showActionConfirmation(4, null, null);
            }
        } else {
            Integer selection = getViewModel().selectedCount.getValue();
            if (selection == null || selection.intValue() <= 0) {
                return false;
            }
            getViewModel().deselectAll();
            return true;
        }
        // Handled menu branches also end up here and return false rather than reporting the item
        // as consumed.
        return false;
    }

    public final void setMarkAsReadItemVisible(boolean visible) {
        Toolbar toolbar = getToolbar();
        MenuItem it = null;
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            if (menu != null) {
                it = menu.findItem(R.id.menu_mark_as_read);
            }
        }
        if (it != null) {
            it.setVisible(visible);
        }
    }

    public final void updateToolbar() {
        // If the count is null, the toolbar is left as it is.
        Integer amount = getViewModel().selectedCount.getValue();
        if (amount != null) {
            int i = amount.intValue();
            setTitleRes(Integer.valueOf(i));
            // Example: 3 selected puts the screen in selection mode, which shows delete, mark as
            // read and leave and sets the close icon. 0 selected hides them and puts the saved
            // back arrow back.
            boolean selectionMode = i > 0;
            setDeleteVisible(selectionMode);
            setMarkAsReadItemVisible(selectionMode);
            setLeaveItemVisible(selectionMode);
            if (selectionMode) {
                Toolbar toolbar = getToolbar();
                if (toolbar != null) {
                    toolbar.setNavigationIcon(R.drawable.ic_close);
                }
            } else {
                Toolbar toolbar2 = getToolbar();
                if (toolbar2 != null) {
                    Drawable drawable = this.backArrowDrawable;
                    if (drawable == null) {
                        // Reached if updateToolbar leaves selection mode before onViewCreated has
                        // saved the arrow. It throws Kotlin's uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("backArrowDrawable");
                        throw null;
                    }
                    toolbar2.setNavigationIcon(drawable);
                }
            }
        }
    }

    public final void updateUi() {
        boolean isProgressVisible = Intrinsics.areEqual(getViewModel().progressVisible.getValue(), Boolean.TRUE);
        // While loading, every action item is hidden and the title is set to 0, and toolbar
        // updates are skipped.
        if (isProgressVisible) {
            setSelectAllVisible(false);
            setDeleteVisible(false);
            setMarkAsReadItemVisible(false);
            setLeaveItemVisible(false);
            setTitleRes(0);
            return;
        }
        List<SelectableItem<RespConversation>> value = getViewModel().items.getValue();
        // A null list counts as not empty, so the empty text stays hidden and "select all" stays
        // visible.
        boolean isListEmpty = value != null && value.isEmpty();
        setEmptyListTextVisible(isListEmpty);
        setSelectAllVisible(!isListEmpty);
        updateToolbar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so it picks up the navigation icon the toolbar has at that point as
        // the back arrow to restore later.
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            // A missing toolbar or icon is treated as a setup error and throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Required value was null.");
        }
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.backArrowDrawable = navigationIcon;
    }
}
