package functions;

import android.view.View;

import ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsFragment;

/** Missing from the tree; written from OtherFunctionsFragment: asks to confirm action 1 (clear the black list). */
public final class ClearBlackListClickListener implements View.OnClickListener {
    public final OtherFunctionsFragment fragment;

    public ClearBlackListClickListener(OtherFunctionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showActionConfirmation(1, null, null);
    }
}
