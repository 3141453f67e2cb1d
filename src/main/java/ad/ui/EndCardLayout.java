/*
 * Relative layout that, when built, creates an inner container and two image views tagged
 * "logo_image" and "store_image" through ViewUtils.setIdentifier. It keeps the given ViewUtils and
 * the compact flag for later use.
 */
package ad.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

@SuppressLint("ViewConstructor")
public class EndCardLayout extends RelativeLayout {

    public final ImageView logoImage;
    public final ImageView storeImage;
    public final boolean compact;
    public final RelativeLayout container;
    public final OnClickListener clickListener;
    public final ViewUtils utils;

    public EndCardLayout(Context context, ViewUtils utils, boolean compact) {
        super(context);
        container = new RelativeLayout(context);
        logoImage = new ImageView(context);
        ViewUtils.setIdentifier(logoImage, "logo_image");
        storeImage = new ImageView(context);
        ViewUtils.setIdentifier(storeImage, "store_image");
        this.utils = utils;
        this.compact = compact;
        clickListener = new ClickListener(context);
    }

    public static class ClickListener implements OnClickListener {
        public final Context context;

        /**
         * The constructor is private, so only EndCardLayout creates this listener, and it holds
         * that layout's context.
         */
        private ClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // no action
        }
    }
}
