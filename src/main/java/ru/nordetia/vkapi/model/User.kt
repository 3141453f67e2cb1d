/*
 * Models one user profile that arrives in two ways. It is parsed from JSON, where @SerializedName
 * maps response keys onto fields, or rebuilt from an Android Parcel, where writeToParcel and the
 * Parcel constructor must move the same values in the same order. Views such as isDeactivated,
 * isBanned and getTitle are computed from the fields on each call. Equality and hashing depend on
 * id alone, while the nested LastSeen and Counters compare by value. The CREATOR companion lets
 * the platform rebuild single instances and arrays from parcels.
 */
package ru.nordetia.vkapi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import common.Identifiable

open class User() : Identifiable, Parcelable {

    @SerializedName("first_name")
    var firstName: String = ""

    @SerializedName("last_name")
    var lastName: String = ""
        private set

    @SerializedName("photo_50")
    var photo50px: String = ""

    @SerializedName("deactivated")
    private var deactivated: String = ""

    /**
     * True for any non-empty value, so an unknown value makes this true while isBanned and
     * isDeleted both stay false.
     */
    fun isDeactivated() = deactivated.isNotEmpty()

    fun isBanned() = deactivated == "banned"

    fun isDeleted() = deactivated == "deleted"

    @SerializedName("is_closed")
    private var isClosed: Boolean = true

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("sex")
    var sex: Int = 0
        private set

    @SerializedName("online")
    private var online: Int = 0

    @SerializedName("can_access_closed")
    private var canAccess: Boolean = false

    @SerializedName("last_seen")
    var lastSeen: LastSeen? = null
        private set

    @SerializedName("counters")
    var counters: Counters? = null
        private set

    override fun getAvatarUrl() = photo50px

    override fun getId() = id

    /**
     * Joins the two names with one space: Ann and Lee give "Ann Lee".
     */
    override fun getTitle() = "$firstName $lastName"

    class Counters {
        var videos = 0
            private set
        var photos = 0
            private set
        var friends = 0
            private set
        var followers = 0
            private set
        var groups = 0
            private set
        var posts = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Counters) return false

            if (videos != other.videos) return false
            if (photos != other.photos) return false
            if (friends != other.friends) return false
            if (followers != other.followers) return false
            if (groups != other.groups) return false
            if (posts != other.posts) return false

            return true
        }

        override fun hashCode(): Int {
            // With videos 1 and all others 0, the result is 31^5 = 28629151.
            var result = videos
            result = 31 * result + photos
            result = 31 * result + friends
            result = 31 * result + followers
            result = 31 * result + groups
            result = 31 * result + posts
            return result
        }

        override fun toString(): String {
            return "Counters(videos=$videos, photos=$photos, friends=$friends, followers=$followers, groups=$groups, posts=$posts)"
        }
    }

    class LastSeen {
        /**
         * Stays 0 when the response has no time value.
         */
        var time: Long = 0
            private set
        private var platform = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastSeen) return false

            if (time != other.time) return false
            if (platform != other.platform) return false

            return true
        }

        override fun hashCode(): Int {
            // Long.hashCode folds the high and low 32 bits together; with time 5 and platform 2
            // the result is 5 * 31 + 2 = 157.
            var result = time.hashCode()
            result = 31 * result + platform
            return result
        }

        override fun toString(): String {
            return "LastSeen(time=$time, platform=$platform)"
        }
    }

    class Fields {
        companion object {
            const val FIRST_NAME = "first_name"
            const val LAST_NAME = "last_name"
            const val PHOTO_50_PX = "photo_50"
            const val DEACTIVATED = "deactivated"
            const val ONLINE = "online"
            const val SEX = "sex"
            const val SEX_ANY = 0
            const val SEX_FEMALE = 1
            const val SEX_MALE = 2
            const val LAST_SEEN = "last_seen"
            const val COUNTERS = "counters"
        }
    }


    /**
     * Reads in exactly the order writeToParcel writes, so changing either side alone shifts every
     * later read. lastSeen and counters are not in the parcel, so they come back null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // These fallbacks apply only if the parcel holds a null string. writeToParcel writes the
        // non-null field values.
        firstName = parcel.readString() ?: "First"
        lastName = parcel.readString() ?: "Last"
        sex = parcel.readInt()
        online = parcel.readInt()
        photo50px = parcel.readString() ?: "https://vk.com/images/camera_50.png"
        deactivated = parcel.readString() ?: ""
        // Each flag travels as one byte, and any non-zero byte reads back as true.
        isClosed = parcel.readByte() != 0.toByte()
        canAccess = parcel.readByte() != 0.toByte()
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check comes first, so the cast below cannot fail, and a subclass instance
        // never equals a plain User.
        if (javaClass != other?.javaClass) return false

        return id == (other as User).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(sex)
        parcel.writeInt(online)
        parcel.writeString(photo50px)
        parcel.writeString(deactivated)
        // Booleans are written as 1 or 0 because they go in as single bytes.
        parcel.writeByte(if (isClosed) 1 else 0)
        parcel.writeByte(if (canAccess) 1 else 0)
    }

    /**
     * Named CREATOR so that it compiles to the static field the platform looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel) = User(parcel)

        /**
         * Returns an array of nulls of the requested size, for the platform to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<User?>(size)
    }
}
