/*
 * Click listener that ignores which view was clicked and passes every click on to the object given
 * at construction.
 */
package ad.ui;

import android.view.View;

public final class ForwardClickListener implements View.OnClickListener {

    public final com.my.target.p0_2 target;

    public ForwardClickListener(com.my.target.p0_2 target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.a.a();
    }
}
