/*
 * Holds four Object fields whose real types depend on the constructor, and each method casts them
 * to the types it expects. The typed constructor sets up measuring: getPlaceables composes an
 * index's content through ItemContentCache and i0, measures it, and caches the array by index. The
 * ia2/ga2 constructor serves the F, I, S, f0 and k callbacks, which first call updateSession to
 * accept or reject the id and to refresh the w2_2 and bf2 fields. The four-argument constructor
 * serves zza_4, which reads the fields as bb1, String, List and Bundle; calling a method meant for
 * another constructor throws ClassCastException.
 */
package app.lazylist;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import app.ads.bb1;
import app.ads.bf2;
import app.ads.cf2;
import app.ads.d2_2;
import app.ads.ga2;
import app.ads.h90;
import app.ads.i2_2;
import app.ads.ia2;
import app.ads.is1;
import app.ads.k71;
import app.ads.m2_2;
import app.ads.o20;
import app.ads.o71;
import app.ads.or1;
import app.ads.t8_2;
import app.ads.w2_2;
import app.ads.x2_2;

import q1.i0;
import q1.m_2;

import q8.w0_2;

/** Helper that lets a user compose and measure arbitrary children on demand. */
public final class ItemMeasureHelper implements or1, x2_2, cf2 {
    public final Object itemsProvider;
    /**
     * Not final because updateSession replaces this field and measureScope with newly created
     * objects.
     */
    public Object itemContentFactory;
    public Object measureScope;
    public final Object placeableCache;

    public ItemMeasureHelper(LazyItemsProvider itemsProvider, ItemContentCache itemContentFactory, i0 measureScope) {
        w0_2.e(itemsProvider, "itemsProvider");
        w0_2.e(itemContentFactory, "itemContentFactory");
        this.itemsProvider = itemsProvider;
        this.itemContentFactory = itemContentFactory;
        this.measureScope = measureScope;
        // Keyed by index; LazyLayout builds a new helper in each measure pass, so entries last for
        // one pass only.
        this.placeableCache = new HashMap<Integer, PlaceableHolder[]>();
    }

    public ItemMeasureHelper(Object itemsProvider, Object itemContentFactory, Object measureScope,
            Object placeableCache) {
        this.itemsProvider = itemsProvider;
        this.itemContentFactory = itemContentFactory;
        this.measureScope = measureScope;
        this.placeableCache = placeableCache;
    }

    public ItemMeasureHelper(ia2 holder, ga2 info) {
        this.placeableCache = holder;
        this.itemContentFactory = holder.e;
        this.measureScope = holder.f;
        this.itemsProvider = info;
    }

    /**
     * Returns an Array of measured [Placeable] children for this [index]. The array could be empty if
     * there are no emitted children for for the given key, or could contain multiple elements as the
     * result of the content emitted for the given key.
     *
     * @param index the index of the item.
     * @param constraints [Constraints] to use for measuring children.
     */
    public PlaceableHolder[] getPlaceables(int index, long constraints) {
        HashMap cache = (HashMap) this.placeableCache;
        PlaceableHolder[] placeables = (PlaceableHolder[]) cache.get(index);
        // A cached index returns its first array even if a later call to the same helper passes
        // different constraints.
        if (placeables == null) {
            Object itemKey = ((LazyItemsProvider) this.itemsProvider).getKeyAt(index);
            vc.p_2<o0.g_2, Integer, lc.l_2> itemContent = ((ItemContentCache) this.itemContentFactory)
                    .getContent(index, itemKey);
            List<m_2> measurables = ((i0) this.measureScope).i0(itemKey, itemContent);
            // Each element pairs J(constraints) with N(); an empty list gives an empty array,
            // which is cached too.
            int size = measurables.size();
            placeables = new PlaceableHolder[size];
            for (int i = 0; i < size; i++) {
                m_2 measurable = measurables.get(i);
                placeables[i] = new PlaceableHolder(measurable.J(constraints), measurable.N());
            }
            cache.put(index, placeables);
        }
        return placeables;
    }

    public boolean updateSession(int index, m2_2 id) {
        // A null id skips the search and continues with mediaPeriodId null. Otherwise the first
        // entry in info.c whose d equals id.d rewrites id through b with the pair (info.b, id.a);
        // if nothing matches, the method returns false and callers forward nothing.
        m2_2 mediaPeriodId = null;
        if (id != null) {
            final ga2 info = (ga2) this.itemsProvider;
            for (int i = 0; i < info.c.size(); i++) {
                if (info.c.get(i).d == id.d) {
                    final Pair<Object, Object> create = Pair.create(info.b, id.a);
                    mediaPeriodId = id.b(create);
                    break;
                }
            }
            if (mediaPeriodId == null) {
                return false;
            }
        }
        // The event index is shifted by info.d, so index 2 with d 5 gives 7.
        final int i2 = index + ((ga2) this.itemsProvider).d;
        final w2_2 loadListener = (w2_2) this.itemContentFactory;
        // Recreated through holder.e.a only when its a differs from i2 or t8_2.l(b, mediaPeriodId)
        // is false; the bf2 below follows the same rule through holder.f.a.
        if (loadListener.a != i2
                || !t8_2.l(loadListener.b, mediaPeriodId)) {
            this.itemContentFactory = ((ia2) this.placeableCache).e.a(i2, mediaPeriodId);
        }
        final bf2 sessionKey = (bf2) this.measureScope;
        if (sessionKey.a != i2
                || !t8_2.l(sessionKey.b, mediaPeriodId)) {
            this.measureScope = ((ia2) this.placeableCache).f.a(i2, mediaPeriodId);
        }
        return true;
    }

    /**
     * Each callback runs updateSession first, so it forwards to the w2_2 only after that field may
     * have been replaced.
     */
    @Override
    public final void F(int n, final m2_2 mediaPeriodId, final i2_2 mediaLoadData) {
        if (this.updateSession(n, mediaPeriodId)) {
            ((w2_2) this.itemContentFactory).f(mediaLoadData);
        }
    }

    @Override
    public final void I(int n, final m2_2 mediaPeriodId, final d2_2 loadEventInfo, final i2_2 mediaLoadData) {
        if (this.updateSession(n, mediaPeriodId)) {
            ((w2_2) this.itemContentFactory).d(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void S(int n, final m2_2 mediaPeriodId, final d2_2 loadEventInfo, final i2_2 mediaLoadData) {
        if (this.updateSession(n, mediaPeriodId)) {
            ((w2_2) this.itemContentFactory).b(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void f0(int n, final m2_2 mediaPeriodId, final d2_2 loadEventInfo, final i2_2 mediaLoadData) {
        if (this.updateSession(n, mediaPeriodId)) {
            ((w2_2) this.itemContentFactory).c(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public final void k(int n, final m2_2 mediaPeriodId, final d2_2 loadEventInfo, final i2_2 mediaLoadData, final IOException ex, final boolean b) {
        if (this.updateSession(n, mediaPeriodId)) {
            ((w2_2) this.itemContentFactory).e(loadEventInfo, mediaLoadData, ex, b);
        }
    }

    @Override
    public final is1 zza_4() {
        final bb1 rtbRequestConfig = (bb1) this.itemsProvider;
        final String s = (String) this.itemContentFactory;
        final List list = (List) this.measureScope;
        final Bundle bundle = (Bundle) this.placeableCache;
        Objects.requireNonNull(rtbRequestConfig);
        final h90<JSONObject> future = new h90<JSONObject>();
        final k71 registry = rtbRequestConfig.f;
        Objects.requireNonNull(registry);
        // A RemoteException is only logged through a5.e_2.P; the value read back with f.a(s) must
        // still be non-null, or requireNonNull throws NullPointerException.
        try {
            final o20 created = registry.b.b(s);
            registry.a.put(s, created);
        }
        catch (RemoteException ex) {
            a5.e_2.P("Couldn't create RTB adapter : ", ex);
        }
        final o20 adapter = rtbRequestConfig.f.a(s);
        Objects.requireNonNull(adapter);
        final o71 adapterCallback = new o71(s, adapter, future);
        // list.get(0) needs a non-empty list; the returned h90 is the same object handed to o71
        // together with s and the adapter.
        adapter.k1(new j8.b_2<Context>(rtbRequestConfig.d), rtbRequestConfig.g, bundle, (Bundle) list.get(0), rtbRequestConfig.e.e, adapterCallback);
        return future;
    }
}
