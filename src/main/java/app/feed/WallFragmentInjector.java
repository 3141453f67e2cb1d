/*
 * Injection target that BaseHiltFragment casts its generated component to.
 */
package app.feed;

import ru.nordetia.vkhelper.ui.main.user.wall.WallFragment;

public interface WallFragmentInjector {
    void inject(WallFragment frag);
}
