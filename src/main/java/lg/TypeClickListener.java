package lg;

import android.view.View;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.user.likes.LikeTypesFragment;

/**
 * Missing class, written from its caller: the showLikedPhotos button of LikeTypesFragment (kind 1,
 * the only kind the code uses) opens the liked photos.
 */
public final class TypeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TypeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((LikeTypesFragment) target).navigateTo(R.id.action_likeTypesFragment_to_likedPhotosFragment);
    }
}
