/*
 * Reacts to LiveData changes, and kind chooses the branch. Kind 0 shows or preloads a full-screen
 * ad when a true event arrives. Kind 1 and any other value redraw a range of list rows from a pair
 * event, for a groups fragment or a messages fragment. Each branch casts owner to its own fragment
 * class, so the fragment passed in must match the kind.
 */
package presentation;

import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdProvider;
import app.ads2.AdState;
import app.binding.FragmentListBinding;
import events.Event;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.advertising.AdsManager;
import ru.nordetia.vkhelper.ui.main.user.groups.GroupsFragment;
import ru.nordetia.vkhelper.ui.main.user.messages.MessagesFragment;

public final class AdObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0, 1, or any other value. It also fixes which fragment
     * class owner must be.
     */
    public final int kind;
    /**
     * Kept as Object and cast inside each branch. A fragment of the wrong class for the kind
     * throws ClassCastException there.
     */
    public final Object owner;

    public AdObserver(BaseListFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseListFragment fragment = (BaseListFragment) this.owner;
                Event event = (Event) obj;
                int i = BaseListFragment.NO_ACTION_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Boolean show = (Boolean) event.getContentIfNotHandled();
                // Only a non-null true goes on to show or load an ad. False or a null content does
                // nothing.
                if (show != null && show.booleanValue()) {
                    AdsManager manager = fragment.getAdsManager();
                    Intrinsics.stringPlus("showFullScreenAd() called ", manager);
                    // A disabled manager skips both showing and preloading.
                    if (manager.enabled) {
                        ComponentActivity activity = manager.banner;
                        FrameLayout adContainer = manager.container;
                        AdProvider adProvider = manager.ad;
                        // Needs an activity, a container and a provider, and its lifecycle must not
                        // be DESTROYED.
                        if (activity != null && adContainer != null && adProvider != null
                                && activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            // A full-screen ad is shown at most once per 20 seconds.
                            boolean intervalPassed = System.currentTimeMillis() > manager.lastShownTime + 20000L;
                            // With lastShownTime 100000 and a current time of 115000, 115000 >
                            // 120000 is false, so the ad is loaded instead of shown. At 120001
                            // with state READY it is shown.
                            if (manager.state == AdState.READY && intervalPassed) {
                                adProvider.show(activity);
                                // The time is recorded after show, and the next 20-second window
                                // starts from it.
                                manager.lastShownTime = System.currentTimeMillis();
                            } else {
                                // Any state other than READY, or a call made too early, requests a
                                // load instead, so a later event can find the ad ready.
                                adProvider.load(activity);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                GroupsFragment fragment = (GroupsFragment) this.owner;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Pair pair = (Pair) event.getContentIfNotHandled();
                if (pair != null) {
                    FragmentListBinding binding = fragment.binding;
                    // A null binding makes checkNotNull throw rather than skip. This branch
                    // assumes the fragment's view is still present.
                    Intrinsics.checkNotNull(binding);
                    RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                    if (adapter != null) {
                        // Both pair values must be Numbers. They are passed as two ints to the
                        // adapter's notifyItemRangeChanged().
                        int f = ((Number) pair.getFirst()).intValue();
                        // RecyclerView reads the two ints as start position and item count, so the
                        // pair (3, 2) redraws rows 3 and 4.
                        adapter.notifyItemRangeChanged(f, ((Number) pair.getSecond()).intValue());
                    }
                }
                return;
            }
            // Same as kind 1 but for a MessagesFragment owner. Every kind other than 0 and 1 ends
            // up here.
            default: {
                MessagesFragment fragment = (MessagesFragment) this.owner;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Pair pair = (Pair) event.getContentIfNotHandled();
                if (pair != null) {
                    FragmentListBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                    if (adapter != null) {
                        int f = ((Number) pair.getFirst()).intValue();
                        adapter.notifyItemRangeChanged(f, ((Number) pair.getSecond()).intValue());
                    }
                }
                return;
            }
        }
    }
}
