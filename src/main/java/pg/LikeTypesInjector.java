package pg;

import ru.nordetia.vkhelper.ui.main.user.likes.LikeTypesFragment;

/**
 * BaseLayoutFragment casts its generated component to this type (SingletonComponent's
 * injectLikeTypesFragment).
 */
public interface LikeTypesInjector {
    void injectLikeTypesFragment(LikeTypesFragment fragment);
}
