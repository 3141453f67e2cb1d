/*
 * Stores a map from string keys to Bundles beside the state it inherits, and writes it to and
 * reads it back from a Parcel. writeToParcel writes the inherited value, then a count, a key array
 * and a Bundle array. The constructor reads them back in that order, so the two must change
 * together.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import s.g_2;

public class ExtendableSavedState extends j3.a_2 {

    public final g_2<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // After super reads the inherited part, the count is read before the arrays because both
        // arrays are sized from it.
        int size = source.readInt();
        String[] keys = new String[size];
        // readStringArray fills the given array, so the array must already have the written
        // length.
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);
        // Key i is paired with bundle i. This works because writeToParcel fills both arrays from
        // the same index.
        this.states = new g_2<>(size);
        for (int i = 0; i < size; i++)
            this.states.put(keys[i], states[i]);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        int size = states.v;
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // Each entry index is copied into both arrays at the same position, which is what lets the
        // constructor pair them back up.
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.k(i);
            states[i] = this.states.n(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    /**
     * ClassLoaderCreator lets Android supply a class loader. The plain overload passes null to the
     * constructor instead.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel in) {
                    return new ExtendableSavedState(in, null);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
}
