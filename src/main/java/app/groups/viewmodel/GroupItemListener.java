package app.groups.viewmodel;

import ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListViewModel;

/**
 * Missing from the tree; written from presentation/FragmentObserver (kind 1): a tap on a managed
 * group's row opens that group through the view model.
 */
public final class GroupItemListener {
    public final ManagementGroupListViewModel viewModel;

    public GroupItemListener(ManagementGroupListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onGroupClick(long groupId) {
        viewModel.openGroup(groupId);
    }
}
