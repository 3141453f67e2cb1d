/*
 * Holds an app's request context (extras, config, application and package info, names,
 * permissions, request state and id) and flattens it into a Parcel as numbered fields inside a
 * header; CREATOR rebuilds instances from such a parcel.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.channel.ByteStringChecks;
import app.parcel.ParcelableBase;

public final class AppContextParcel extends ParcelableBase {

  public static final Parcelable.Creator<AppContextParcel> CREATOR = new AppContextParcelCreator();

  public final Bundle extras;

  public final ConfigParcel config;

  public final ApplicationInfo applicationInfo;

  public final String packageName;

  public final List<String> permissions;

  public final PackageInfo packageInfo;

  public final String processName;

  public final String callingPackage;

  /**
   * Unlike the other fields, requestState and requestId are not final, so they can be replaced
   * after construction and are written with whatever value they hold when writeToParcel runs.
   */
  public RequestStateParcel requestState;

  public String requestId;

  public AppContextParcel(Bundle extras, ConfigParcel config, ApplicationInfo applicationInfo,
      String packageName, List<String> permissions, PackageInfo packageInfo, String processName,
      String callingPackage, RequestStateParcel requestState, String requestId) {
    this.extras = extras;
    this.config = config;
    this.packageName = packageName;
    this.applicationInfo = applicationInfo;
    this.permissions = permissions;
    this.packageInfo = packageInfo;
    this.processName = processName;
    this.callingPackage = callingPackage;
    this.requestState = requestState;
    this.requestId = requestId;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The value from beginHeader is kept and passed to finishHeader once every field is written,
    // so any new field must be written between those two calls.
    int header = ByteStringChecks.beginHeader(out, 20293);
    ByteStringChecks.writeBundle(out, 1, this.extras, false);
    ByteStringChecks.writeParcelable(out, 2, this.config, flags, false);
    ByteStringChecks.writeParcelable(out, 3, this.applicationInfo, flags, false);
    ByteStringChecks.writeString(out, 4, this.packageName, false);
    ByteStringChecks.writeStringList(out, 5, this.permissions, false);
    ByteStringChecks.writeParcelable(out, 6, this.packageInfo, flags, false);
    ByteStringChecks.writeString(out, 7, this.processName, false);
    // Ids run 1 to 7 and then 9 to 11, with nothing written under 8, and each write passes false
    // as its last argument.
    ByteStringChecks.writeString(out, 9, this.callingPackage, false);
    ByteStringChecks.writeParcelable(out, 10, this.requestState, flags, false);
    ByteStringChecks.writeString(out, 11, this.requestId, false);
    ByteStringChecks.finishHeader(out, header);
  }
}
