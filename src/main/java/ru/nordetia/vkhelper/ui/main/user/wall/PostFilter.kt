/*
 * Parcelable wall post filter: three Boolean flags and two Long date bounds that can be passed
 * through Bundles.
 */
package ru.nordetia.vkhelper.ui.main.user.wall

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PostFilter(
    val isMyPost: Boolean,
    val isRepost: Boolean,
    val isOtherUsers: Boolean,
    val dateFrom: Long,
    val dateTo: Long,
) : Parcelable
