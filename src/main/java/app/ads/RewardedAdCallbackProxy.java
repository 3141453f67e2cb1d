/*
 * Forwards rewarded-ad callbacks across a binder. Each method fills a fresh parcel with its
 * argument, if it has one, and sends it under its own transaction code, from 1 for opened to 6 for
 * video complete.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdCallbackProxy extends RemoteProxy
    implements RewardedAdCallback {

  public RewardedAdCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
  }

  @Override
  public final void onAdMetadataChanged(ParcelableValue parcelableValue) {
    Parcel data = obtainParcel();
    ParcelWriter.writeParcelable(data, parcelableValue);
    // Each callback has a fixed code from 1 to 6, and the receiving side must use the same numbers
    // for the same events.
    send(5, data);
  }

  @Override
  public final void onRewarded(RewardedAdItem rewardedAdItem) {
    Parcel data = obtainParcel();
    ParcelWriter.writeBinder(data, rewardedAdItem);
    send(3, data);
  }

  @Override
  public final void onRewardedAdClosed() {
    send(2, obtainParcel());
  }

  @Override
  public final void onRewardedAdFailedToShow(int errorCode) {
    Parcel data = obtainParcel();
    data.writeInt(errorCode);
    send(4, data);

  }

  @Override
  public final void onRewardedAdOpened() {
    send(1, obtainParcel());
  }

  @Override
  public final void onVideoComplete() {
    send(6, obtainParcel());
  }
}
