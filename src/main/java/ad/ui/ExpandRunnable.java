/*
 * Runnable that, when run, passes the stored string to x.m on the handler. When the string is null
 * or empty (TextUtils.isEmpty covers both), it calls x.e with "expand" and a failure message and
 * then calls v.dismiss().
 */
package ad.ui;

import android.text.TextUtils;

public final class ExpandRunnable implements Runnable {

    public final com.my.target.z1_2.e_2 handler;
    public final String content;

    public ExpandRunnable(com.my.target.z1_2.e_2 handler, String content) {
        this.handler = handler;
        this.content = content;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(this.content)) {
            this.handler.x.m(this.content);
        } else {
            this.handler.x.e("expand", "Failed to handling mraid");
            this.handler.v.dismiss();
        }
    }
}
