/*
 * Gson model of a community that also serves as a Session: getUserId returns id, getSecret returns
 * name and getAccessToken returns photo50px. Counters is parsed by its own deserializer and
 * compares all seven counts. Group equality and hashing use id only.
 */
package models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.nordetia.vkapi.deserializer.GroupCounterDeserializer
import vk.api.Session

open class Group : Session {
    @SerializedName("id")
    open var id: Long = 0

    override
    fun getUserId(): Long =
        id

    @SerializedName("name")
    var name: String = ""

    override
    fun getSecret(): String =
        name

    @SerializedName("deactivated")
    var deactivated: String? = null
    /**
     * Any non-null deactivated value counts, whatever its text.
     */
    val isDeactivated: Boolean
        get() = deactivated != null

    @SerializedName("type")
    var type: String = TYPE_GROUP

    @SerializedName("admin_level")
    var adminLevel: Int? = null

    /**
     * Gson fills this private Int, and isAdmin() is true only for 1, so 0 or any other number
     * gives false.
     */
    @SerializedName("is_admin")
    private var isAdmin: Int = 0

    fun isAdmin(): Boolean = isAdmin == 1

    /**
     * This is an Int here, while User maps the same JSON key to a Boolean.
     */
    @SerializedName("is_closed")
    var isClosed: Int = 0

    /**
     * The default stays when the response omits photo_50, because Gson builds a Group through its
     * implicit no-arg constructor.
     */
    @SerializedName("photo_50")
    var photo50px: String = "https://vk.com/images/community_50.png"
    override fun getAccessToken(): String =
        photo50px

    @SerializedName("photo_100")
    var photo100px: String = "https://vk.com/images/community_100.png"

    @SerializedName("members_count")
    var membersCount: Int? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("status")
    var status: String? = null

    /**
     * GroupCounterDeserializer parses this field instead of Gson's reflective parsing.
     */
    @SerializedName("counters")
    @JsonAdapter(GroupCounterDeserializer::class)
    var counters: Counters? = null

    class Counters {
        @SerializedName("photos")
        val photos: Int? = null

        @SerializedName("albums")
        val albums: Int? = null

        @SerializedName("audios")
        val audios: Int? = null

        @SerializedName("videos")
        val videos: Int? = null

        @SerializedName("topics")
        val topics: Int? = null

        @SerializedName("docs")
        val docs: Int? = null

        @SerializedName("posts")
        val posts: Int? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Counters) return false

            if (photos != other.photos) return false
            if (albums != other.albums) return false
            if (audios != other.audios) return false
            if (videos != other.videos) return false
            if (topics != other.topics) return false
            if (docs != other.docs) return false
            if (posts != other.posts) return false

            return true
        }

        /**
         * Null counts as 0 at each step, which keeps it consistent with equals. For example,
         * photos=1 with every other count null gives 1·31^6 = 887503681, which still fits in an
         * Int.
         */
        override fun hashCode(): Int {
            var result = photos?.hashCode() ?: 0
            result = 31 * result + (albums?.hashCode() ?: 0)
            result = 31 * result + (audios?.hashCode() ?: 0)
            result = 31 * result + (videos?.hashCode() ?: 0)
            result = 31 * result + (topics?.hashCode() ?: 0)
            result = 31 * result + (docs?.hashCode() ?: 0)
            result = 31 * result + (posts?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Counters(photos=$photos, albums=$albums, audios=$audios, videos=$videos, " +
                "topics=$topics, docs=$docs, posts=$posts)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class check, so an instance of a subclass of this open class never
        // equals a plain Group, even with the same id.
        if (Group::class.java != other?.javaClass) return false

        other as Group

        // Name, counters and the other fields are ignored, so two copies with the same id collapse
        // into one entry in a set or map.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        const val ADMIN_LEVEL_MODERATOR: Int = 1
        const val ADMIN_LEVEL_EDITOR: Int = 2
        const val ADMIN_LEVEL_ADMINISTRATOR: Int = 3

        const val PRIVACY_OPEN: Int = 0
        const val PRIVACY_CLOSED: Int = 1
        const val PRIVACY_PRIVATE: Int = 2

        /**
         * TYPE_GROUP is also the default for type when the response has no type key.
         */
        const val TYPE_GROUP: String = "group"
        const val TYPE_PAGE: String = "page"
        const val TYPE_EVENT: String = "event"
    }
}
