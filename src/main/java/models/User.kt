/*
 * Gson model of a user that is also a Session and a Parcelable: getUserId returns id, getSecret
 * returns the full name and getAccessToken returns photo50px. The parcel constructor and
 * writeToParcel must handle the same nine fields in the same order. Equality and hashing use id
 * only.
 */
package models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import vk.api.Session

class User : Session, Parcelable {

    @SerializedName("id")
    var id: Long = 0

    override
    fun getUserId(): Long =
        id

    @SerializedName("first_name")
    var firstName: String = ""

    @SerializedName("last_name")
    var lastName: String = ""

    override
    /**
     * For example, firstName "Ann" and lastName "Roe" give "Ann Roe".
     */
    fun getSecret(): String =
        "$firstName $lastName"

    @SerializedName("deactivated")
    var deactivated: String = ""
    val isBanned: Boolean
        get() = deactivated == "banned"

    /**
     * This is true for any non-empty value, including the values that isBanned and isDeleted check
     * for.
     */
    val hasDeactivation: Boolean
        get() = deactivated.isNotEmpty()


    val isDeleted: Boolean
        get() = deactivated == "deleted"

    @SerializedName("is_closed")
    var isClosed: Boolean = true

    @SerializedName("can_access_closed")
    var canAccess: Boolean = false

    @SerializedName("sex")
    var sex: Int = 0

    /**
     * In the shown code, online is only ever read from or written to a parcel.
     */
    @SerializedName("online")
    private var online: Int = 0

    @SerializedName("last_seen")
    var lastSeen: LastSeen? = null

    @SerializedName("counters")
    var counters: Counters? = null

    /**
     * The setter is private, so outside code changes the photo only through setPhoto50px.
     */
    @SerializedName("photo_50")
    var photo50px: String = ""
        private set

    override
    fun getAccessToken(): String =
        photo50px

    @SerializedName("can_be_invited_group")
    var canBeInvitedGroup: Boolean? = null

    fun setPhoto50px(photo: String) {
        photo50px = photo
    }

    constructor()

    /**
     * Reads follow writeToParcel's order exactly, and a shift would put values into the wrong
     * fields. lastSeen, counters and canBeInvitedGroup are not parceled, so they are null after a
     * round trip.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        firstName = parcel.readString() ?: "First"
        lastName = parcel.readString() ?: "Last"
        sex = parcel.readInt()
        online = parcel.readInt()
        photo50px = parcel.readString() ?: "https://vk.com/images/camera_50.png"
        deactivated = parcel.readString().orEmpty()

        // Any non-zero byte reads as true, matching the 1/0 bytes written below.
        isClosed = parcel.readByte() != 0.toByte()
        canAccess = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must be read at the same position in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(sex)
        parcel.writeInt(online)
        parcel.writeString(photo50px)
        parcel.writeString(deactivated)

        parcel.writeByte((if (isClosed) 1 else 0).toByte())
        parcel.writeByte((if (canAccess) 1 else 0).toByte())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same runtime class can be equal.
        if (other?.javaClass != javaClass) return false

        other as User

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


    /**
     * As a data class, it gets equals, hashCode and toString from all six fields, which are
     * non-null here, unlike Group.Counters.
     */
    data class Counters(
        val videos: Int,
        val photos: Int,
        val friends: Int,
        val followers: Int,
        val groups: Int,
        var posts: Int
    )

    class LastSeen {
        var time: Long = 0
        private var platform: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastSeen) return false

            if (time != other.time) return false
            if (platform != other.platform) return false

            return true
        }

        /**
         * For example, time=10 and platform=2 give Long hash 10, then 31·10+2 = 312.
         */
        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + platform
            return result
        }

        override fun toString(): String {
            return "LastSeen(time=$time, platform=$platform)"
        }
    }

    /**
     * Android locates a Parcelable's creator through the static field named CREATOR, which this
     * companion name provides. newArray returns an array of i nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(parcel)

        override fun newArray(i: Int): Array<User?> = arrayOfNulls(i)
    }
}
