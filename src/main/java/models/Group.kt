package models

import ru.nordetia.vkapi.deserializer.GroupCounterDeserializer
import vk.api.Session

/**
 * Equality and hashing use only id, so two instances with the same id but different names or
 * photos count as the same group in sets and maps.
 */
open class Group : Session {
    @qb.b_2("id")
    open var id: Long = 0

    override
    val userId: Long
        get() = id

    @qb.b_2("name")
    var name: String = ""

    override
    val secret: String
        get() = name

    @qb.b_2("deactivated")
    var deactivated: String? = null
    /**
     * Any non-null value counts as deactivated, including an empty string.
     */
    val isDeactivated: Boolean
        get() = deactivated != null

    @qb.b_2("type")
    var type: String = TYPE_GROUP

    @qb.b_2("admin_level")
    var adminLevel: Int? = null

    @qb.b_2("is_admin")
    private var isAdmin: Int = 0

    /**
     * Only the raw value 1 means admin; 0 and any other number read as false.
     */
    fun isAdmin(): Boolean = isAdmin == 1

    @qb.b_2("is_closed")
    var isClosed: Int = 0

    @qb.b_2("photo_50")
    var photo50px: String = "https://vk.com/images/community_50.png"
    override val accessToken: String
        get() = photo50px

    @qb.b_2("photo_100")
    var photo100px: String = "https://vk.com/images/community_100.png"

    @qb.b_2("members_count")
    var membersCount: Int? = null

    @qb.b_2("description")
    var description: String? = null

    @qb.b_2("status")
    var status: String? = null

    @qb.b_2("counters")
    @qb.a_2(GroupCounterDeserializer::class)
    var counters: Counters? = null

    class Counters {
        @qb.b_2("photos")
        val photos: Int? = null

        @qb.b_2("albums")
        val albums: Int? = null

        @qb.b_2("audios")
        val audios: Int? = null

        @qb.b_2("videos")
        val videos: Int? = null

        @qb.b_2("topics")
        val topics: Int? = null

        @qb.b_2("docs")
        val docs: Int? = null

        @qb.b_2("posts")
        val posts: Int? = null

        /**
         * Compares every counter, and treats two nulls as equal.
         */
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

        override fun hashCode(): Int {
            // A null counter adds 0, which keeps hashCode consistent with equals when fields are
            // missing.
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
        // An exact class match is required, so an instance of a subclass of this open class is
        // never equal to a plain Group with the same id.
        if (Group::class.java != other?.javaClass) return false

        other as Group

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

        const val TYPE_GROUP: String = "group"
        const val TYPE_PAGE: String = "page"
        const val TYPE_EVENT: String = "event"
    }
}
