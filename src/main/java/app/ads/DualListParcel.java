/*
 * Parcelable value made of two string lists, two ints, a boolean and a flags int. writeToParcel
 * and the Parcel constructor write and read the six fields in the same order, and equals and
 * hashCode use all six.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DualListParcel implements Parcelable {

  public static final Creator<DualListParcel> CREATOR;
  public final ReadOnlyList<String> keys;
  public final int size;
  public final ReadOnlyList<String> values;
  public final int valueCount;
  public final boolean enabled;
  public final int flags;

  static {
    ListCursor emptyCursor = ReadOnlyList.EMPTY_CURSOR;
    ReadOnlyList<Object> emptyList = ArrayBackedList.EMPTY;
    // CREATOR is assigned in the static initializer, so it is ready as soon as the class loads.
    CREATOR = new DualListParcelCreator();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    DualListParcel that = (DualListParcel) obj;
    return keys.equals(that.keys)
        && size == that.size
        && values.equals(that.values)
        && valueCount == that.valueCount
        && enabled == that.enabled
        && flags == that.flags;
  }

  @Override
  public int hashCode() {
    // Combines the same six fields that equals compares, so equal instances get equal hashes.
    int result = 1;
    result = 31 * result + keys.hashCode();
    result = 31 * result + size;
    result = 31 * result + values.hashCode();
    result = 31 * result + valueCount;
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + flags;
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here (keys, size, values, valueCount, enabled, flags) is the read order of the
    // Parcel constructor; changing one side without the other shifts every later field.
    dest.writeList(keys);
    dest.writeInt(size);
    dest.writeList(values);
    dest.writeInt(valueCount);
    // The boolean travels as an int, 1 for true and 0 for false.
    int enabledValue = enabled ? 1 : 0;
    int sdkInt = PlatformUtil.sdkInt;
    dest.writeInt(enabledValue);
    dest.writeInt(this.flags);
  }

  public DualListParcel(
      ReadOnlyList<String> keys,
      int size,
      ReadOnlyList<String> values,
      int valueCount,
      boolean enabled,
      int flags) {
    this.keys = keys;
    this.size = size;
    this.values = values;
    this.valueCount = valueCount;
    this.enabled = enabled;
    this.flags = flags;
  }

  /** Creates a new instance by initializing the fields from the parcel. */
  public DualListParcel(Parcel parcel) {
    ArrayList<String> keys = new ArrayList<>();
    parcel.readList(keys, null);
    this.keys = ReadOnlyList.copyOf(keys);
    this.size = parcel.readInt();
    ArrayList<String> values = new ArrayList<String>();
    parcel.readList(values, null);
    this.values = ReadOnlyList.copyOf(values);
    this.valueCount = parcel.readInt();
    int sdkInt = PlatformUtil.sdkInt;
    // Any nonzero int reads as true, so the 1 written by writeToParcel becomes true.
    this.enabled = parcel.readInt() != 0;
    this.flags = parcel.readInt();
  }
}
