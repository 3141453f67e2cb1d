package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the myTarget ads SDK (com.my.target:mytarget-sdk), which no registry here serves: it
 * has the calls the app makes and loads no ad.
 */
public class MyTargetView extends FrameLayout {
    private int slotId;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    /** No ad is served: the listener hears onNoAd. */
    public void load() {
        if (listener != null) listener.onNoAd("No ad", this);
    }

    public void destroy() {
        listener = null;
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }
}
