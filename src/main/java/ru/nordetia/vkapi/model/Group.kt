/*
 * Holds one community record parsed from JSON, with each property bound to a response key by
 * @SerializedName, so Gson writes the fields directly while callers only read them. The nested
 * Counters object is read through GroupCounterDeserializer, and the companion constants give the
 * numbers and strings that adminLevel, isClosed and type hold. Identity rests on id alone: equals,
 * hashCode and getId all read it. setId is the only public way to change it after parsing.
 */
package ru.nordetia.vkapi.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import common.Identifiable
import ru.nordetia.vkapi.deserializer.GroupCounterDeserializer

open class Group : Identifiable {

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("name")
    var name: String = ""
        private set

    @SerializedName("photo_50")
    var photo50px: String = "https://vk.com/images/community_50.png"
        private set

    @SerializedName("photo_100")
    var photo100px: String = "https://vk.com/images/community_100.png"
        private set

    @SerializedName("admin_level")
    var adminLevel: Int? = null
        private set

    @SerializedName("type")
    var type: String = TYPE_GROUP
        private set

    @SerializedName("is_closed")
    var isClosed: Int = 0
        private set

    @SerializedName("is_admin")
    private var isAdmin: Int = 0

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("members_count")
    var membersCount: Int? = null
        private set

    @SerializedName("counters")
    @JsonAdapter(GroupCounterDeserializer::class)
    var counters: Counters? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    /**
     * Only 1 counts as admin; 0, a missing key or any other number gives false.
     */
    fun isAdmin() = isAdmin == 1
    
    override fun getId() = id

    /**
     * Changing id changes hashCode, so an instance should not be re-keyed while it sits in a
     * hash-based set or map.
     */
    open fun setId(id: Long) {
        this.id = id
    }

    override fun getAvatarUrl() = photo50px

    override fun getTitle() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match exactly, so a subclass instance never equals a plain Group
        // that has the same id.
        if (javaClass != other?.javaClass) return false
        // By this point other is non-null and of the same class, so the safe cast always succeeds.
        return id == (other as? Group)?.id
    }

    override fun hashCode() = id.hashCode()
    
    /**
     * Every count is nullable, so a key missing from counters stays null instead of becoming 0.
     */
    class Counters {
        @SerializedName("photos")
        val photos: Int? = null
        @SerializedName("albums")
        private val albums: Int? = null
        @SerializedName("audios")
        private val audios: Int? = null
        @SerializedName("videos")
        val videos: Int? = null
        @SerializedName("topics")
        private val topics: Int? = null
        @SerializedName("docs")
        private val docs: Int? = null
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

        override fun hashCode(): Int {
            // Null counts add 0; with photos 2 and all others null the result is 2 * 31^6 =
            // 1775007362.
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
            return "Counters(photos=$photos, albums=$albums, audios=$audios, videos=$videos, topics=$topics, docs=$docs, posts=$posts)"
        }
    }
    
    companion object {
        const val ADMIN_LEVEL_MODERATOR = 1
        const val ADMIN_LEVEL_EDITOR = 2
        const val ADMIN_LEVEL_ADMINISTRATOR = 3
        const val PRIVACY_OPEN = 0
        const val PRIVACY_CLOSED = 1
        const val PRIVACY_PRIVATE = 2
        const val TYPE_GROUP = "group"
        const val TYPE_PAGE = "page"
        const val TYPE_EVENT = "event"
    }

    class Fields {

        companion object {
            const val MEMBERS_COUNT = "members_count"
            const val DESCRIPTION = "description"
            const val COUNTERS = "counters"
            const val STATUS = "status"
        }
    }
}
