/*
 * Client side of a Binder interface: Proxy wraps a remote IBinder and turns newSession and warmup
 * into blocking transact calls that send the interface token and one argument, then read a boolean
 * from the reply. Stub adds only VERSION and the nested Proxy, and implements neither method
 * itself.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {

    boolean newSession(a.a_2 paramICustomTabsCallback) throws RemoteException;

    boolean warmup(long paramLong) throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        public static final int VERSION = 0;

        public static class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder bundle) {
                this.remote = bundle;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean newSession(a.a_2 paramICustomTabsCallback)
                    throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1
                            .writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast runs inside the try, so a callback that is not an a.a_2.a_3 throws
                    // ClassCastException before transact, and both parcels are still recycled by
                    // the finally block.
                    localParcel1
                            .writeStrongBinder((a.a_2.a_3) paramICustomTabsCallback);
                    // Transaction code 3 here and code 2 in warmup tell the two calls apart; flag
                    // 0 makes the call wait for the reply instead of being one-way.
                    remote.transact(3, localParcel1,
                            localParcel2, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result int is read; any nonzero int then yields true.
                    localParcel2.readException();
                    int j = localParcel2.readInt();
                    return j != 0;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public boolean warmup(long paramLong) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1
                            .writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    localParcel1.writeLong(paramLong);
                    remote.transact(2, localParcel1,
                            localParcel2, 0);
                    localParcel2.readException();
                    int j = localParcel2.readInt();
                    return j != 0;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }
}
