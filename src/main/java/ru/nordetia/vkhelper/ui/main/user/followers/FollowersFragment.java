/*
 * Shows a followers screen with a count and two bulk actions, backed by a lazily created
 * FollowersViewModel scoped to this fragment. Action 1 goes straight to the view model's
 * addAllToFriends. Action 2 first opens a FilterDialog, whose result comes back through
 * onActivityResult under request code 100 and then drives deleteFollowersByFilter.
 * getConfirmationMessage supplies question text for the same two codes. observeViewModel adds a
 * progress observer on top of whatever the base class observes.
 */
package ru.nordetia.vkhelper.ui.main.user.followers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.button.MaterialButton;

import action.InvalidActionException;
import app.binding.FrameTextBinding;
import androidx.viewbinding.ViewBindings;
import app.filter.FilterDialog;
import followerlist.AddFollowersClickListener;
import followerlist.BaseListFragment;
import followerlist.DeleteFollowersClickListener;
import followerlist.ProgressObserver;
import kotlin.Lazy;
import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.core.model.filter.UserFilter;
import kotlin.jvm.internal.Reflection;

public final class FollowersFragment extends BaseListFragment {

    public FrameTextBinding binding;
    public final String tag = "FollowersFragment";
    public final int titleRes = R.string.followers;

    /**
     * Created on the first getValue(), through the provider chain that resolves to this fragment's
     * own ViewModelStore.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FollowersViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The observer is tied to the view lifecycle owner, so it must be registered while a view
        // exists and stops receiving updates once that view is destroyed.
        getViewModel().getProgressCount().observe(getViewLifecycleOwner(), new ProgressObserver(this, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_followers, container, false);
        // Each view is looked up in turn; the first missing one is reported by its resource name.
        int missingId = R.id.addFollowersToFriends;
        MaterialButton addFollowersToFriends = (MaterialButton) ViewBindings.findChildViewById(view,
                R.id.addFollowersToFriends);
        if (addFollowersToFriends != null) {
            missingId = R.id.countOfFollowers;
            TextView countOfFollowers = (TextView) ViewBindings.findChildViewById(view, R.id.countOfFollowers);
            if (countOfFollowers != null) {
                missingId = R.id.deleteFollowersByFilter;
                MaterialButton deleteFollowersByFilter = (MaterialButton) ViewBindings.findChildViewById(view,
                        R.id.deleteFollowersByFilter);
                if (deleteFollowersByFilter != null) {
                    // The cast requires fragment_followers to have a FrameLayout as its top
                    // element.
                    binding = new FrameTextBinding((FrameLayout) view, addFollowersToFriends, countOfFollowers,
                            deleteFollowersByFilter);
                    addFollowersToFriends.setOnClickListener(new AddFollowersClickListener(this));
                    deleteFollowersByFilter.setOnClickListener(new DeleteFollowersClickListener(this, 0));
                    return binding.root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView() runs, so anything reached from it already sees binding
        // as null.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public String getLogTag() {
        return tag;
    }

    /**
     * Returns the concrete FollowersViewModel, so observeViewModel and performAction reach its own
     * methods without a cast.
     */
    @Override
    public FollowersViewModel getViewModel() {
        return (FollowersViewModel) viewModel.getValue();
    }

    @Override
    public String getConfirmationMessage(int action) {
        int messageRes;
        // Only codes 1 and 2 have text; for example, 3 throws InvalidActionException instead of
        // returning a message.
        switch (action) {
            case 1:
                messageRes = R.string.q_add_followers_to_friends;
                break;
            case 2:
                messageRes = R.string.q_block_followers_with_filter;
                break;
            default:
                throw new InvalidActionException(action);
        }
        return getString(messageRes);
    }

    @Override
    public void performAction(int action) {
        // Unknown codes match no case and do nothing, whereas getConfirmationMessage throws for
        // them.
        switch (action) {
            case 1:
                getViewModel().addAllToFriends();
                break;
            case 2:
                FilterDialog filterDialog = new FilterDialog();
                Bundle bundle = new Bundle(1);
                // Bundle(1) is sized for this single flag, the only argument the dialog receives
                // here.
                bundle.putBoolean("is_friends_list", true);
                filterDialog.setArguments(bundle);
                // Request code 100 must match the check in onActivityResult, or the chosen filter is never
                // applied.
                filterDialog.setTargetFragment(this, 100);
                filterDialog.show(getParentFragmentManager(), "filterDialog");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // A cancelled dialog or a missing intent is ignored, so no deletion takes place.
            if (resultCode == Activity.RESULT_OK && data != null) {
                UserFilter filter = data.getParcelableExtra("ru.nordetia.vkhelper.user_filter");
                // A missing filter is reported as ClassCastException with the whole extras bundle
                // in the message, so the log shows what the dialog actually returned.
                if (filter == null) {
                    throw new ClassCastException(String
                            .format("Filter dialog returned unsupported class %s", data.getExtras()));
                }
                // Reached only with an OK result that carried a non-null UserFilter.
                getViewModel().deleteFollowersByFilter(filter);
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }
}
