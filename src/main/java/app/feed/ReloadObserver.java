/*
 * Observer that calls WallFragment.reload() whenever its source emits, ignoring the emitted value.
 */
package app.feed;

import androidx.lifecycle.Observer;

import ru.nordetia.vkhelper.ui.main.user.wall.WallFragment;

public final class ReloadObserver implements Observer {
    public final WallFragment fragment;

    public ReloadObserver(WallFragment wallFragment) {
        this.fragment = wallFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.reload();
    }
}
