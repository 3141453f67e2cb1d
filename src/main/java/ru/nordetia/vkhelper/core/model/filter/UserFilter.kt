package ru.nordetia.vkhelper.core.model.filter

import android.os.Parcelable
import app.groups.SelectableItem
import kotlinx.parcelize.Parcelize
import models.User

/**
 * The user filter that app.filter.FilterDialog returns. sex: 0 any, 1 female, 2 male. A user
 * matches when the sex fits and, if any criterion is set, one of them holds: deleted (firstFlag),
 * banned (secondFlag), without a photo (thirdFlag), a closed profile (fourthFlag), or last seen
 * before birthDate (unix seconds at the start of the day picked; 0 = not set).
 */
@Parcelize
class UserFilter(
    @JvmField var firstFlag: Boolean = false,
    @JvmField var secondFlag: Boolean = false,
    @JvmField var thirdFlag: Boolean = false,
    @JvmField var fourthFlag: Boolean = false,
    @JvmField var sex: Int = 0,
    @JvmField var birthDate: Long = 0
) : Parcelable {

    fun matches(user: User): Boolean {
        if (sex != 0 && user.sex != sex) return false
        if (!firstFlag && !secondFlag && !thirdFlag && !fourthFlag && birthDate == 0L) return true
        return firstFlag && user.isDeleted ||
            secondFlag && user.isBanned ||
            thirdFlag && (user.photo50px.isEmpty() || "camera_" in user.photo50px) ||
            fourthFlag && user.isClosed && !user.canAccess ||
            birthDate != 0L && (user.lastSeen?.time ?: 0L) in 1 until birthDate
    }

    fun applyTo(users: List<SelectableItem<User>>): List<SelectableItem<User>> = users.filter { matches(it.item) }
}
