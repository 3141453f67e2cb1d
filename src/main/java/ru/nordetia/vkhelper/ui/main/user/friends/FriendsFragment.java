/*
 * Shows the friends screen's three buttons and routes them to FriendsViewModel. The incoming and
 * outgoing request buttons ask for confirmation through showActionConfirmation with action IDs 1
 * and 2. getConfirmationMessage supplies the question text for an ID, and performAction runs the
 * matching view model call. The view model is created lazily in the fragment's own ViewModelStore
 * through the two producer classes, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.nordetia.vkhelper.ui.main.user.friends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import action.InvalidActionException;

import app.ui.select.BaseViewModel;

import app.binding.FrameButtonsBinding;

import app.filter.InjectableFragmentBase;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import ad.ui.ActionClickListener;

import ru.nordetia.vkhelper.R;

public final class FriendsFragment extends InjectableFragmentBase
{
    public static final int NO_ACTION = 0;

    public FrameButtonsBinding binding;

    /**
     * Scoped to this fragment's store, so every getValue returns the same FriendsViewModel until
     * that store is cleared; creation extras come from the fragment's defaults.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FriendsViewModel.class),
            new FriendsFragment$ViewModelStoreProducer(new FriendsFragment$OwnerProducer(this)), this::getDefaultViewModelCreationExtras, null);

    public final int titleRes = R.string.friends;

    public final String logTag = "FriendsFragment";

    @Override
    public BaseViewModel getViewModel()
    {
        return (FriendsViewModel) viewModel.getValue();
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

    // Action 1: check incoming requests, action 2: delete outgoing requests
    @Override
    public String getConfirmationMessage(int actionID)
    {
        int messageRes;
        // Any ID other than 1 or 2 throws InvalidActionException instead of returning a message.
        switch (actionID)
        {
            case 2:
                messageRes = R.string.q_delete_outgoing_friend_req;
                break;
            case 1:
                messageRes = R.string.q_check_incoming_friend_req;
                break;
            default:
                throw new InvalidActionException(actionID);
        }
        return getString(messageRes);
    }

    @Override
    public void performAction(int actionID)
    {
        FriendsViewModel vm = (FriendsViewModel) viewModel.getValue();
        // Unlike getConfirmationMessage, an unknown ID here is silently ignored.
        switch (actionID)
        {
            case 2:
                vm.deleteOutgoingRequests();
                break;
            case 1:
                vm.checkIncomingRequests();
                break;
        }
    }

    //
    // View & lifecycle
    //

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_friends, container, false);

        // Look up each required view, failing on the first missing one
        int missingId = R.id.check_all_incoming_requests;
        MaterialButton checkAllIncomingRequests = (MaterialButton) ViewBindings.findChildViewById(view, R.id.check_all_incoming_requests);
        if (checkAllIncomingRequests != null)
        {
            missingId = R.id.delete_by_filter;
            MaterialButton deleteByFilter = (MaterialButton) ViewBindings.findChildViewById(view, R.id.delete_by_filter);
            if (deleteByFilter != null)
            {
                missingId = R.id.delete_outgoing_requests;
                MaterialButton deleteOutgoingRequests = (MaterialButton) ViewBindings.findChildViewById(view, R.id.delete_outgoing_requests);
                if (deleteOutgoingRequests != null)
                {
                    // The root passed in is the inflated view cast to FrameLayout, so the layout's
                    // root element must be a FrameLayout or this cast throws.
                    binding = new FrameButtonsBinding((FrameLayout) view, checkAllIncomingRequests, deleteByFilter, deleteOutgoingRequests);

                    checkAllIncomingRequests.setOnClickListener(e -> showActionConfirmation(1, null, null));
                    deleteOutgoingRequests.setOnClickListener(e -> showActionConfirmation(2, null, null));
                    // The filter button skips showActionConfirmation; it is handed to
                    // ActionClickListener with this fragment and the value 2.
                    deleteByFilter.setOnClickListener(new ActionClickListener(this, 2));

                    return binding.root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before super so the fragment keeps no views after they are destroyed; binding
        // must not be used outside the onCreateView to onDestroyView window.
        binding = null;
        super.onDestroyView();
    }
}
