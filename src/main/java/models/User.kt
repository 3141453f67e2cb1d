package models

import android.os.Parcel
import android.os.Parcelable
import vk.api.Session

class User : Session, Parcelable {

    @qb.b_2("id")
    var id: Long = 0

    override
    val userId: Long
        get() = id

    @qb.b_2("first_name")
    var firstName: String = ""

    @qb.b_2("last_name")
    var lastName: String = ""

    override
    val secret: String
        get() = "$firstName $lastName"

    @qb.b_2("deactivated")
    var deactivated: String = ""
    /**
     * An empty string means active; isBanned and isDeleted match only these exact values.
     */
    val isBanned: Boolean
        get() = deactivated == "banned"

    val hasDeactivation: Boolean
        get() = deactivated.isNotEmpty()


    val isDeleted: Boolean
        get() = deactivated == "deleted"

    @qb.b_2("is_closed")
    var isClosed: Boolean = true

    @qb.b_2("can_access_closed")
    var canAccess: Boolean = false

    @qb.b_2("sex")
    var sex: Int = 0

    @qb.b_2("online")
    private var online: Int = 0

    @qb.b_2("last_seen")
    var lastSeen: LastSeen? = null

    @qb.b_2("counters")
    var counters: Counters? = null

    @qb.b_2("photo_50")
    var photo50px: String = ""
        private set

    override
    val accessToken: String
        get() = photo50px

    @qb.b_2("can_be_invited_group")
    var canBeInvitedGroup: Boolean? = null

    fun setPhoto50px(photo: String) {
        photo50px = photo
    }

    constructor()

    /**
     * Reads must follow the same order and types as writeToParcel. Only these fields cross the
     * parcel, so lastSeen, counters and canBeInvitedGroup come back null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // A null string gets a fallback so the non-null properties always hold a value.
        firstName = parcel.readString() ?: "First"
        lastName = parcel.readString() ?: "Last"
        sex = parcel.readInt()
        online = parcel.readInt()
        photo50px = parcel.readString() ?: "https://vk.com/images/camera_50.png"
        // Keeps deactivated non-null, so the empty string still means active.
        deactivated = parcel.readString().orEmpty()

        // Booleans travel as one byte each, and any nonzero byte reads as true.
        isClosed = parcel.readByte() != 0.toByte()
        canAccess = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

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
        // An exact runtime class match is required, and only id is compared after that.
        if (other?.javaClass != javaClass) return false

        other as User

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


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

        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + platform
            return result
        }

        override fun toString(): String {
            return "LastSeen(time=$time, platform=$platform)"
        }
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(parcel)

        override fun newArray(i: Int): Array<User?> = arrayOfNulls(i)
    }
}
