/*
 * Shows a screen with two buttons, backed by a lazily created OtherFunctionsViewModel.
 * onCreateView binds both buttons and hands their clicks to listeners that receive this fragment.
 * Action code 1 is the only one handled here. getConfirmationMessage returns its question text,
 * and performAction forwards it to the view model's clearBlackList.
 */
package ru.nordetia.vkhelper.ui.main.user.additional_functionality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.button.MaterialButton;

import action.InvalidActionException;
import app.binding.FrameTwoButtonsBinding;
import androidx.viewbinding.ViewBindings;
import functions.BaseActionFragment;
import functions.ClearBlackListClickListener;
import functions.StartChatClickListener;
import kotlin.Lazy;
import ru.nordetia.vkhelper.R;
import app.ui.select.BaseViewModel;
import kotlin.jvm.internal.Reflection;

public final class OtherFunctionsFragment extends BaseActionFragment {

    public FrameTwoButtonsBinding binding;
    public final String tag = "OtherFunctionsFragment";

    /**
     * Created on the first getValue(), not at construction. The store provider chain resolves to
     * this fragment's own ViewModelStore, so the view model is kept for the fragment, not just for
     * its current view.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OtherFunctionsViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)), this::getDefaultViewModelCreationExtras, null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_functions, container, false);
        // Each view is looked up in turn; the first missing one is reported by its resource name.
        int missingId = R.id.clearBlackList;
        MaterialButton clearBlackList = (MaterialButton) ViewBindings.findChildViewById(view, R.id.clearBlackList);
        if (clearBlackList != null) {
            missingId = R.id.startChatWithYourself;
            MaterialButton startChatWithYourself = (MaterialButton) ViewBindings.findChildViewById(view,
                    R.id.startChatWithYourself);
            if (startChatWithYourself != null) {
                // The root is cast to FrameLayout, so fragment_other_functions must use one as its
                // top element.
                binding = new FrameTwoButtonsBinding((FrameLayout) view, clearBlackList, startChatWithYourself);
                clearBlackList.setOnClickListener(new ClearBlackListClickListener(this));
                binding.button.setOnClickListener(new StartChatClickListener(this));
                return binding.root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleRes() {
        return R.string.otherFunctions;
    }

    @Override
    public BaseViewModel getViewModel() {
        return (OtherFunctionsViewModel) viewModel.getValue();
    }

    @Override
    public String getConfirmationMessage(int messageRes) {
        // Any code other than 1 throws InvalidActionException; for example, 2 fails here.
        if (messageRes == 1) return getString(R.string.q_clear_block_list);
        else throw new InvalidActionException(messageRes);
    }

    @Override
    public void performAction(int action) {
        // Codes other than 1 are ignored here rather than rejected.
        if (action == 1) ((OtherFunctionsViewModel) viewModel.getValue()).clearBlackList();
    }

    @Override
    public String getLogTag() {
        return tag;
    }
}
