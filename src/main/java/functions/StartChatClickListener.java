package functions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.state.AppState;

import ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsFragment;

/**
 * Missing from the tree, and its body is nowhere in it; written from OtherFunctionsFragment: opens
 * the signed-in user's dialog with themselves. Nothing happens before a user is known.
 */
public final class StartChatClickListener implements View.OnClickListener {
    public final OtherFunctionsFragment fragment;

    public StartChatClickListener(OtherFunctionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (AppState.currentUser != null) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/im?sel=" + AppState.currentUser.getId())));
        }
    }
}
