/*
 * Holds two untyped slots whose contents depend on the constructor, plus methods that cast those
 * slots to the types they need. Kind 3 gives a 512-byte ByteArrayOutputStream wrapped by a
 * DataOutputStream; kind 5 gives BigInteger.ONE and "0"; any other kind gives two LinkedHashMaps,
 * as RippleHostView uses. The Context form holds Resources and a package name for getStringByName,
 * and the other methods expect the pair constructor with matching objects. Calling a method on a
 * store built for another use fails with ClassCastException.
 */
package app.ripple;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.ads.de0;
import app.ads.ed0;
import app.ads.hi1;
import app.ads.jd0;
import app.ads.ow0;
import app.ads.u21;
import app.ads.v21;

import p7.n1_2;
import p7.o0_2;

import ru.nordetia.vkhelper.R;

public class RippleStore implements hi1, de0 {
	public Object primary;
	public Object secondary;

	public RippleStore(int kind) {
		if (kind != 3) {
			if (kind != 5) {
				this.primary = new LinkedHashMap();
				this.secondary = new LinkedHashMap();
			} else {
				this.primary = BigInteger.ONE;
				this.secondary = "0";
			}
		} else {
			this.primary = new ByteArrayOutputStream(512);
			this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
		}
	}

	public RippleStore(Context context) {
		Objects.requireNonNull(context, "null reference");
		this.primary = context.getResources();
		// Stores the package that owns a known string resource, so that later getIdentifier
		// lookups search that package.
		this.secondary = ((Resources) primary).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
	}

	public RippleStore(q1.h_2 rootCoordinates) {
		this.primary = rootCoordinates;
		this.secondary = new o1.j_2();
	}

	public RippleStore(Object primary, Object secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	public String getStringByName(String name) {
		int identifier = ((Resources)this.primary).getIdentifier(name, "string",
				(String) this.secondary);
		// getIdentifier returns 0 when no string has that name, and that maps to null rather than
		// to an exception.
		return identifier == 0 ? null : ((Resources)this.primary).getString(identifier);
	}

	// Stores the buffered ping in the offline_buffered_pings table.
	@Override
	public Object b_5(Object db) {
		u21 owner = (u21)this.primary;
		v21 ping = (v21)this.secondary;
		SQLiteDatabase database = (SQLiteDatabase) db;
		ContentValues values = new ContentValues();
		values.put("timestamp", ping.a);
		values.put("gws_query_id", ping.b);
		values.put("url", ping.c);
		// event_state is stored as ping.d minus one, so 1 becomes 0.
		values.put("event_state", ping.d - 1);
		database.insert("offline_buffered_pings", (String)null, values);
		n1_2 helper = n7.s_2.B.c;
		o0_2 client = n1_2.c(owner.a);
		if (client != null) {
			// A RemoteException is passed to a5.e_2.N() and not rethrown. The row is already
			// inserted, and the method still returns null.
			try {
				client.zzf(new j8.b_2<>(owner.a));
			} catch (RemoteException e) {
				a5.e_2.N();
			}
		}

		return null;
	}

	/**
	 * Drops the entry of the given RippleInstance from both maps.
	 */
	public void removeEntry(RippleInstance rippleInstance) {
		// The view must be read before the forward entry is removed, because it is the key into
		// the reverse map. An unknown instance leaves both maps unchanged.
		RippleView rippleView = ((Map<RippleInstance, RippleView>)this.primary).get(rippleInstance);
		if (rippleView != null) {
			RippleInstance removed = ((Map<RippleView, RippleInstance>)this.secondary).remove(rippleView);
		}
		((Map<RippleInstance, RippleView>)this.primary).remove(rippleInstance);
	}

	@Override
	public void d(boolean flag) {
		ow0 runner = (ow0)this.primary;
		ed0 listener = (ed0)this.secondary;
		// The calls run in a fixed order: runner.a(), then listener.z(), then o() on
		// listener.N0(). The flag is ignored.
		runner.a();
		listener.z();
		((jd0)listener.N0()).o();
	}
}
