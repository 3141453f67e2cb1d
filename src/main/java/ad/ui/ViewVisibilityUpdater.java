package ad.ui;

import android.view.View;

/**
 * When run, passes owner.B to updateViews on owner.x with a first argument of 0, but only while
 * owner.x is VISIBLE; otherwise it does nothing.
 */
public final class ViewVisibilityUpdater implements Runnable {

    public final com.my.target.p_2 owner;

    public ViewVisibilityUpdater(com.my.target.p_2 owner) {
        this.owner = owner;
    }

    public void run() {
        SocketLogs container = owner.x;
        View[] views = new View[] { owner.B };
        if (container.getVisibility() == View.VISIBLE) {
            container.updateViews(0, views);
        }
    }
}
