/*
 * Holds a fixed set of post filter options, three flags plus a start and an end bound, and can be
 * passed between components through Parcelable. writeToParcel writes the flags as bytes and then
 * both longs. The Parcel constructor reads them back in that same order, so the two must always
 * change together. equals and hashCode both use all five fields.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PostFilter implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; the marker
     * argument of its constructor is ignored.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public final boolean isMyPost;
    public final boolean isRepost;
    public final boolean isOtherUsers;
    public final long dateFrom;
    public final long dateTo;

    public PostFilter(boolean isMyPost, boolean isRepost, boolean isOtherUsers, long dateFrom, long dateTo) {
        this.isMyPost = isMyPost;
        this.isRepost = isRepost;
        this.isOtherUsers = isOtherUsers;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public PostFilter(Parcel in) {
        // Any nonzero byte reads as true, which matches the 1 or 0 bytes that writeToParcel
        // writes.
        boolean isMyPostTemp = in.readByte() != 0;
        boolean isRepostTemp = in.readByte() != 0;
        boolean isOtherUsersTemp = in.readByte() != 0;
        long dateFromTemp = in.readLong();
        long dateToTemp = in.readLong();

        this.isMyPost = isMyPostTemp;
        this.isRepost = isRepostTemp;
        this.isOtherUsers = isOtherUsersTemp;
        this.dateFrom = dateFromTemp;
        this.dateTo = dateToTemp;
    }

    public static final class CREATOR implements Parcelable.Creator {
        public CREATOR(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PostFilter(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new PostFilter[size];
        }
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeByte((byte) (this.isMyPost ? 1 : 0));
        parcel.writeByte((byte) (this.isRepost ? 1 : 0));
        parcel.writeByte((byte) (this.isOtherUsers ? 1 : 0));
        parcel.writeLong(this.dateFrom);
        parcel.writeLong(this.dateTo);
    }

    /**
     * Two filters are equal only when every flag and both bounds match, which keeps equal objects
     * at equal hash codes.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostFilter)) {
            return false;
        }
        PostFilter postFilter = (PostFilter) obj;
        if (this.isMyPost != postFilter.isMyPost) {
            return false;
        }
        if (this.isRepost != postFilter.isRepost) {
            return false;
        }
        if (this.isOtherUsers != postFilter.isOtherUsers) {
            return false;
        }
        if (this.dateFrom != postFilter.dateFrom) {
            return false;
        }
        return this.dateTo == postFilter.dateTo;
    }

    public int hashCode() {
        int myPost = this.isMyPost ? 1 : 0;
        int result = myPost * 31;
        int repost = this.isRepost ? 1 : 0;
        int otherUsers = this.isOtherUsers ? 1 : 0;
        long from = this.dateFrom;
        long to = this.dateTo;
        // Uses the usual multiply-by-31 combination, with each long folded to an int by XORing its
        // high and low halves. For example, only isMyPost true and both dates 0 gives 31^4 =
        // 923521.
        return ((((result + repost) * 31 + otherUsers) * 31 + (int) (from ^ (from >>> 32))) * 31) + ((int) (to ^ (to >>> 32)));
    }

    public String toString() {
        return "PostFilter(isMyPost=" + this.isMyPost + ", isRepost=" + this.isRepost + ", isOtherUsers=" + this.isOtherUsers + ", dateFrom=" + this.dateFrom + ", dateTo=" + this.dateTo + ')';
    }
}
