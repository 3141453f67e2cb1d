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
import lc.f_2;

import q8.w0_2;

import ru.nordetia.vkhelper.advertising.AdsManager;
import ru.nordetia.vkhelper.ui.main.user.groups.GroupsFragment;
import ru.nordetia.vkhelper.ui.main.user.messages.MessagesFragment;

/**
 * kind chooses the branch, and owner must match it: 0 BaseListFragment, 1 GroupsFragment, any
 * other value MessagesFragment.
 */
public final class AdObserver implements Observer {
    public final int kind;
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
                w0_2.e(fragment, "this$0");

                // A null or false value does nothing.
                Boolean show = (Boolean) event.getContentIfNotHandled();
                if (show != null && show.booleanValue()) {
                    AdsManager manager = fragment.getAdsManager();
                    w0_2.j("showFullScreenAd() called ", manager);
                    if (manager.adsEnabled) {
                        ComponentActivity activity = manager.activity;
                        FrameLayout adContainer = manager.adContainer;
                        AdProvider adProvider = manager.adProvider;
                        // Needs an activity, a container and a provider, and activity.v.c must not
                        // be DESTROYED.
                        if (activity != null && adContainer != null && adProvider != null
                                && activity.v.c != Lifecycle.State.DESTROYED) {
                            // A full-screen ad is shown at most once per 20 seconds.
                            boolean intervalPassed = System.currentTimeMillis() > manager.lastFullScreenAdTime + 20000L;
                            // Example: with the last show at 100000 ms, a show is allowed only
                            // after 120000 ms. Otherwise, or when the ad is not READY, load() runs
                            // instead.
                            if (manager.adState == AdState.READY && intervalPassed) {
                                adProvider.show(activity);
                                // The time is recorded after show() returns.
                                manager.lastFullScreenAdTime = System.currentTimeMillis();
                            } else {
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
                int i5 = GroupsFragment.DEFAULT_FLAG;
                w0_2.e(fragment, "this$0");
                f_2 pair = (f_2) event.getContentIfNotHandled();
                if (pair != null) {
                    FragmentListBinding binding = fragment.binding;
                    w0_2.c(binding);
                    RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                    if (adapter != null) {
                        // Both pair values must be Numbers. They are passed as two ints to the
                        // adapter's e().
                        int f = ((Number) pair.a).intValue();
                        adapter.e(f, ((Number) pair.b).intValue());
                    }
                }
                return;
            }
            default: {
                MessagesFragment fragment = (MessagesFragment) this.owner;
                Event event = (Event) obj;
                int i5 = MessagesFragment.initialCount;
                w0_2.e(fragment, "this$0");
                f_2 pair = (f_2) event.getContentIfNotHandled();
                if (pair != null) {
                    FragmentListBinding binding = fragment.binding;
                    w0_2.c(binding);
                    RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                    if (adapter != null) {
                        int f = ((Number) pair.a).intValue();
                        adapter.e(f, ((Number) pair.b).intValue());
                    }
                }
                return;
            }
        }
    }
}
