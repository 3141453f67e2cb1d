/*
 * Pushes LiveData values into fragment views, and kind chooses the branch. Kind 0 shows a message
 * string on the fragment's view. Kind 1 shows an empty state or a fresh adapter for managed
 * groups. Kind 2 and any other kind hand a new list to the groups or conversations adapter and
 * redraw it. Owner is cast per branch, so the fragment must match the kind.
 */
package presentation;

import androidx.lifecycle.Observer;

import app.binding.FragmentListBinding;
import app.focus.UiUtils;
import app.groups.GroupsAdapter;
import app.groups.viewmodel.GroupItemListener;
import app.messages.ConversationAdapter;
import api3.PagedItems;
import events.Event;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListFragment;
import ru.nordetia.vkhelper.ui.main.user.groups.GroupsFragment;
import ru.nordetia.vkhelper.ui.main.user.messages.MessagesFragment;
import vk.api.Session;

public final class FragmentObserver implements Observer {
    /**
     * Chooses the branch and with it the class owner must have: 0, 1, 2, or anything else.
     */
    public final int kind;
    public final Object owner;

    public FragmentObserver(BaseListFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BaseListFragment fragment = (BaseListFragment) this.owner;
                Event event = (Event) obj;
                int i2 = BaseListFragment.NO_ACTION_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (event != null) {
                    // Only a non-null, not-yet-handled string is shown. requireView throws if the
                    // fragment has no view at that moment.
                    String str = (String) event.getContentIfNotHandled();
                    if (str != null) {
                        UiUtils.showMessage(fragment.requireView(), str);
                    }
                }
                return;
            case 1:
                ManagementGroupListFragment managementGroupListFragment = (ManagementGroupListFragment) this.owner;
                PagedItems pagedItems = (PagedItems) obj;
                int i3 = ManagementGroupListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(managementGroupListFragment, "this$0");
                // A count of zero shows the empty state and returns before touching the list, so
                // any earlier adapter stays attached.
                if (pagedItems.getCount() == 0) {
                    managementGroupListFragment.showEmptyState(true);
                    return;
                }
                managementGroupListFragment.showEmptyState(false);
                FragmentListBinding fragmentListBinding = managementGroupListFragment.binding;
                Intrinsics.checkNotNull(fragmentListBinding);
                // A new adapter is built for each non-empty emission, with an item listener bound
                // to the fragment's view model.
                fragmentListBinding.recyclerView.setAdapter(new ManagementGroupListFragment.ManagedGroupAdapter(pagedItems.getItems(), new GroupItemListener(managementGroupListFragment.getViewModel())));
                return;
            case 2:
                GroupsFragment groupsFragment = (GroupsFragment) this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(groupsFragment, "this$0");
                // The toolbar is refreshed before the adapter check, so it updates even when no
                // adapter exists yet.
                groupsFragment.updateToolbarState();
                GroupsAdapter groupsAdapter = groupsFragment.adapter;
                if (groupsAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // The adapter keeps a reference to the emitted list, and notifyDataSetChanged
                    // redraws every row.
                    groupsAdapter.groups = list;
                    groupsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                MessagesFragment messagesFragment = (MessagesFragment) this.owner;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                // As in kind 2, the UI is updated before the adapter check.
                messagesFragment.updateUi();
                ConversationAdapter conversationAdapter = messagesFragment.adapter;
                if (conversationAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list2, "conversations");
                    conversationAdapter.conversations = list2;
                    // Profiles are set together with the conversations, so the full redraw sees
                    // both at once.
                    ArrayList<Session> arrayList = messagesFragment.getViewModel().getProfiles();
                    Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                    conversationAdapter.users = arrayList;
                    conversationAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
