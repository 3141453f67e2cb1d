/*
 * Hosts a CardsRecyclerView filling the frame, using a CardsLayoutManager and an attached
 * CardSnapHelper, and reports cards as they come into view. trackVisibleItems takes the first and
 * last positions from the layout manager, drops edge items under half visible, and for each
 * position not yet marked in the controller's shownCards array marks it and sends that card's
 * playbackStarted and show stats. It does nothing until setListener is called, and it casts that
 * listener to CardsController and its cardListener to PromoController.
 */
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import ad.ui.CardEventListener;
import ad.ui.CardsAdapter;
import ad.ui.PromoCard;
import ad.ui.Stat;
import ad.ui.StatSender;

public class TrackingRecyclerLayout extends FrameLayout implements CardsView, CardsLayoutManager.Listener, CardsRecyclerView.MoveStopListener {
    public final CardsRecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final ad.ui.CardSnapHelper visibilityTracker;
    public CardsView.Listener listener;

    public TrackingRecyclerLayout(Context context) {
        super(context);

        recyclerView = new CardsRecyclerView(context);

        final CardsLayoutManager layoutManager = new CardsLayoutManager(context);
        layoutManager.listener = this;
        recyclerView.setLayoutManager(layoutManager);
        this.layoutManager = layoutManager;

        this.visibilityTracker = new ad.ui.CardSnapHelper(17);
        visibilityTracker.attachTo(recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setMoveStopListener(this);

        // -1 for both dimensions is MATCH_PARENT, so the list fills the frame.
        addView(recyclerView, new LayoutParams(-1, -1));
    }

    public final void trackVisibleItems() {
        if (listener == null) {
            return;
        }
        int first = layoutManager.V0();
        int last = layoutManager.Y0();
        if (first < 0 || last < 0) {
            return;
        }
        // an edge item counts only when at least half of it is on screen
        if (ViewabilityChecker.getVisiblePercent(layoutManager.s(first)) < 50.0) {
            first++;
        }
        if (ViewabilityChecker.getVisiblePercent(layoutManager.s(last)) < 50.0) {
            last--;
        }
        // With first 3 and last 4 both under half visible, first becomes 4 and last 3, so nothing
        // is reported.
        if (first > last) {
            return;
        }

        final int[] items;
        // A range such as 2 to 4 becomes {2, 3, 4}.
        if (first == last) {
            items = new int[]{ first };
        } else {
            items = new int[last - first + 1];
            for (int i = 0; i < items.length; i++) {
                items[i] = first + i;
            }
        }

        final CardsController controller = (CardsController) listener;
        for (final int position : items) {
            if (position < 0) {
                continue;
            }
            final boolean[] shownCards = controller.shownCards;
            // The shownCards flag makes each position report at most once, and positions past the
            // array's length are skipped.
            if (position < shownCards.length && !shownCards[position]) {
                shownCards[position] = true;
                final CardEventListener cardListener = controller.cardListener;
                final PromoCard card = controller.cards.get(position);
                final PromoController promoController = (PromoController) cardListener;
                // playbackStarted stats are sent before show stats, both with the context of the
                // PromoController's view.
                final ArrayList<Stat> playbackStats = card.statHolder.getStats("playbackStarted");
                final View playbackView = (BasePromoLayout) promoController.view;
                StatSender.send(playbackStats, playbackView.getContext());
                final ArrayList<Stat> showStats = card.statHolder.getStats("show");
                final View showView = (BasePromoLayout) promoController.view;
                StatSender.send(showStats, showView.getContext());
            }
        }
    }

    public void setAdapter(CardsAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener(CardsView.Listener listener) {
        this.listener = listener;
    }
}
