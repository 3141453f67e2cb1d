/*
 * Collects unrelated helpers in one object. They cover ASCII case conversion and decimal rounding,
 * 16-byte block doubling and padding, a channel factory driven by capacity and flag bits, an
 * undelivered-element error wrapper, predicates and flag setters over the fields of a q_2 event,
 * composable-lambda caching, a view-tree owner lookup, and animation spec builders. The helpers
 * keep no state of their own. The q_2 helpers interact through the flags they set: markMoved and
 * markPositionChanged write h.b and h.a, which the enter, exit, consumed and position helpers then
 * read.
 */
package app.channel

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import e1.c_2
import e1.f_2
import j2.h_2
import kotlin.math.pow
import app.ads.c0_2
import app.ads.g8_2
import app.ads.lq0
import app.ads.oc_2
import app.ads.tf2
import app.ads.zr
import app.compose.runtime.b1_2
import app.compose.runtime.d1_2
import app.compose.runtime.g_2
import o1.q_2
import o5.w0_2
import q8.i4_2
import q8.w7_2
import r6.t_2
import ru.nordetia.vkhelper.R
import animation.d0_2
import animation.o0_2
import animation.v_2
import animation.w_2
import animation.z0_2
import u8.f0_2
import u8.h0_2
import v0.a_2
import v0.b_2

object Util : i4_2, f0_2 {

    /**
     * Exposes the object through its f0_2 interface so callers can hold it by that type.
     */
    val instance: f0_2 = this

    /**
     * Returns the same instance when no 'A'..'Z' is found, so nothing is allocated. Otherwise it
     * copies once at the first hit and flips bit 0x20 from there on. For example, "aB" becomes
     * "ab" because 'B' (0x42) xor 0x20 gives 'b' (0x62). Non-ASCII letters are left unchanged.
     */
    fun toLowerAscii(value: String): String {
        val length = value.length
        for (i in 0 until length) {
            if (value[i] !in 'A'..'Z') continue

            val chars = value.toCharArray()
            for (i in i until length) {
                if (chars[i] in 'A'..'Z') {
                    chars[i] = (chars[i].code xor 0x20).toChar()
                }
            }
            return String(chars)
        }

        return value
    }

    /**
     * Scales by 10^places, with negative places treated as 0, truncates toward zero, and then
     * rounds the remaining fraction half-up. For example, 1.25f with 1 place gives 12.5, then
     * shift 12 and fraction 0.5, then 13/10, so the result is "1.3". For negatives the fraction is
     * negative and never reaches 0.5: -1.25f gives "-1.2".
     */
    fun roundToDecimals(number: Float, places: Int): String {
        var decimal = 10.0f.pow(places.coerceAtLeast(0))
        var temp = number * decimal
        val shift = temp.toInt()
        temp -= shift
        temp = (if (temp >= 0.5f) shift + 1 else shift) / decimal
        return if (places > 0) temp.toString() else temp.toInt().toString()
    }

    /**
     * Mirror of toLowerAscii for 'a'..'z', with the same no-copy return when nothing matches.
     */
    fun toUpperAscii(value: String): String {
        val length = value.length
        for (i in 0 until length) {
            if (value[i] !in 'a'..'z') continue

            val chars = value.toCharArray()
            for (i in i until length) {
                if (chars[i] in 'a'..'z') {
                    chars[i] = (chars[i].code xor 0x20).toChar()
                }
            }
            return String(chars)
        }

        return value
    }

    fun tweenWithEasing(
        durationMillis: Int,
        delayMillis: Int,
        easing: v_2
    ) = z0_2<Any>(
        durationMillis,
        delayMillis,
        easing
    )

    /**
     * Defaults give a 300 ms tween with no delay and the w_2.a easing.
     */
    fun tweenDefault(
        durationMillis: Int = 300,
        delayMillis: Int = 0,
        easing: v_2 = w_2.a
    ) = tweenWithEasing(
        durationMillis,
        delayMillis,
        easing
    )

    /**
     * Passes a null second argument to d when uuids is set and zr.a otherwise. A null result and a
     * result whose a is empty both come back as null.
     */
    fun parseRecord(
        buffer: tf2,
        uuids: Boolean,
    ): c0_2? {
        val record = when {
            uuids -> t_2(8, null).d(buffer, null)
            else -> {
                d1.x_2.a
                t_2(8, null).d(buffer, zr.a)
            }
        }

        if (record == null || record.a.isEmpty()) {
            return null
        }

        return record
    }

    /**
     * Shifts the 16-byte block left by one bit, with byte 0 most significant. Each byte takes the
     * top bit of the next byte as its new low bit. If byte 0's top bit was set, 0x87 is XORed into
     * the last byte. For example, 0x80 followed by fifteen zero bytes becomes fifteen zero bytes
     * followed by 0x87.
     */
    fun gfDouble(value: ByteArray): ByteArray {
        require(value.size == 16) {
            "value must be a block."
        }

        val doubled = ByteArray(16)
        for (i in 0 until 16) {
            doubled[i] = (
                (value[i] + value[i]) and 0xfe
            ).toByte()

            if (i < 15) {
               // The sign-extended shr 7 gives -1 for a byte with its top bit set, and masking
               // with 1 reduces that to the single carry bit.
               doubled[i] = ((value[i + 1].toInt() shr 7 and 0x1) or doubled[i].toInt()).toByte()
            }
        }

        doubled[15] = doubled[15].toInt().xor(
            (value[0].toInt().shr(7) and 0x87)
        ).toByte()

        return doubled
    }

    fun readLongPairs(buffer: g8_2): w0_2 {
        buffer.q(0x1)

        val length = buffer.x()
        // Records where the section ends so the final skip can land there whatever the loop reads.
        val endAt = buffer.b.toLong() + length
        // Each entry takes 18 bytes
        val pairCount = length / 0x12

        var left = LongArray(pairCount)
        var right = LongArray(pairCount)

        var i = 0
        while (i < pairCount) {
            val first = buffer.C()
            // A first value of -1 ends the list early, and both arrays are trimmed to the entries
            // already read.
            if (first == -1L) {
                left = left.copyOf(i)
                right = right.copyOf(i)
                break
            }

            left[i] = first
            right[i] = buffer.C()
            buffer.q(0x2)
            i++
        }

        // Skips to the recorded end, covering early termination and any remainder. For example, a
        // length of 40 gives 2 entries and leaves 4 bytes to skip.
        buffer.q(
            (endAt - buffer.b.toLong()).toInt()
        )

        return w0_2(left, right)
    }

    /**
     * Requires fewer than 16 bytes so a marker byte always fits. For 3 input bytes, byte 3 becomes
     * 0x80 and bytes 4..15 stay zero.
     */
    fun padToBlock(x: ByteArray): ByteArray {
        require(
            x.size < 16
        ) {
            "x must be smaller than a block."
        }

        val padded = x.copyOf(16)
        padded[x.size] = -0x80

        return padded
    }

    fun <E> createChannel(
        capacity: Int,
        onBufferOverflow: hd.e_2?,
        onUndeliveredElement: vc.l_2<Any?, *>?,
        supportWrap: Int
    ): hd.f_2<E> {
        var capacity = capacity

        // Bit 1 forces capacity 0, and bit 2 selects SUSPEND. For example, supportWrap 3 gives
        // q_2.
        if ((supportWrap and 1) != 0) {
            capacity = 0
        }

        // The given overflow mode and handler are not used; without the default bit the mode stays null
        val mode = if ((supportWrap and 2) != 0) hd.e_2.SUSPEND else null

        return when (capacity) {
            -2 -> hd.d_2<E>(
                if (mode === hd.e_2.SUSPEND) hd.f_2.a_2.b else 1,
                mode,
                null
            )

            -1 -> {
                // With bit 2 clear the mode is null, so capacity -1 without that bit always throws
                // here.
                if (mode !== hd.e_2.SUSPEND) throw IllegalArgumentException(
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                )
                hd.l_2<E>(null)
            }

            0 -> {
                if (mode === hd.e_2.SUSPEND) hd.q_2<E>(null)
                else hd.d_2<E>(1, mode, null)
            }

            Int.MAX_VALUE -> hd.m_2<E>(null)
            else -> when {
                capacity == 1 && mode === hd.e_2.DROP_OLDEST -> hd.l_2<E>(null)
                else -> hd.d_2<E>(capacity, mode, null)
            }
        }
    }

    /**
     * Returns the incoming value untouched when the handler succeeds, so repeated calls can thread
     * one accumulated value through.
     */
    fun callUndeliveredHandler(
        onUndeliveredElement: vc.l_2<Any?, *>,
        element: Any?,
        uninitialized: kd.u_2?
    ): kd.u_2? {
        return try {
            onUndeliveredElement.f(element)

            uninitialized
        } catch (e: Throwable) {
            when {
                // A new wrapper is made when none exists yet or when the existing one already has
                // this throwable as its cause. Any other failure is attached to the existing value
                // through lq0.c.
                uninitialized == null || uninitialized.cause === e -> {
                    kd.u_2(
                        "Exception in undelivered element handler for $element",
                        e,
                    )
                }

                else -> {
                    lq0.c(uninitialized, e)
                    uninitialized
                }
            }
        }
    }

    /**
     * True only while d is set, g is clear and h.b is unset. Once markMoved sets h.b for such a
     * state, this returns false.
     */
    fun isEnterState(state: q_2): Boolean =
        !state.h
            .b && (!state.g && state.d)

    fun isExitState(state: q_2): Boolean =
        !state.h
            .b && (state.g && !state.d)

    fun isPressedState(state: q_2): Boolean =
        !state.g && state.d

    fun isReleaseState(state: q_2): Boolean =
        state.g && !state.d

    /**
     * Reads the slot between e(key) and K(), creates and stores a b_2 only when the sentinel
     * g_2.a_2.b is found, and always replaces the block, so a reused instance runs the latest
     * block.
     */
    fun rememberComposableLambda(
        composer: g_2,
        key: Int,
        tracked: Boolean,
        block: Any?
    ): a_2 {
        composer.e(key)

        val value = composer.f()
        val result = if (value === g_2.a_2.b) {
            b_2(key, tracked).also { composer.G(it) }
        } else {
            value as b_2
        }

        result.e(block)
        composer.K()

        return result
    }

    /**
     * Builds a fresh b_2 on every call, with no composer slot to reuse it from.
     */
    fun composableLambdaInstance(
        key: Int,
        tracked: Boolean,
        block: Any?
    ): a_2 {
        return b_2(
            key,
            tracked
        ).also { it.e(block) }
    }

    fun updateFlags(state: q_2) {
        markMoved(state)
        markPositionChanged(state)
    }

    fun markMoved(state: q_2) {
        // A change between g and d sets h.b, which isEnterState and isExitState then read as
        // false.
        if (state.d != state.g) {
            state.h.b = true
        }
    }
    fun markPositionChanged(state: q_2) {
        // Once h.a is set, getPosition returns c_2.c, so later calls compare c_2.c with itself and
        // leave h.a as it is.
        val currentPos = getPosition(state)
        if (!c_2.a(
                currentPos,
                c_2.c
            )
        ) {
            state.h.a = true
        }
    }

    /**
     * Each slot, taken modulo 10, owns a 3-bit group starting at bit slot*3+1. Slot 2 gives 2 shl
     * 7, which is 256, and slot 12 gives the same value.
     */
    fun computeSlotFlag2(slot: Int): Int = 2 shl (slot % 10 * 3 + 1)
    fun areSame(a: Int, b: Int): Boolean = a == b

    fun findViewTreeSavedStateOwner(view: View): SavedStateRegistryOwner? {
        // Checks the view's own tag first, then walks parents while they are Views, stopping at
        // the first owner found. It returns null if no owner is found.
        var found = view.getTag(R.id.view_tree_saved_state_registry_owner) as SavedStateRegistryOwner?
        if (found != null) {
            return found
        }

        var parent = view.parent
        while (found == null && parent is View) {
            found = parent.getTag(R.id.view_tree_saved_state_registry_owner) as SavedStateRegistryOwner?
            parent = parent.parent
        }

        return found
    }

    fun isOutOfBounds(event: q_2, size: Long): Boolean {
        val x = c_2.c(event.c)
        val y = c_2.d(event.c)
        val compactSize = h_2.c(size)
        val compactSize2 = h_2.b(size)
        // Edges are inclusive, so a point exactly at 0 or at the size counts as inside.
        return x < 0f || x > compactSize || y < 0f || y > compactSize2
    }

    fun isOutsideExtended(
        event: q_2,
        bounds: Long,
        extension: Long
    ): Boolean {
        // Only when oc_2.a(event.i, 1) holds are the bounds widened on each side by the extension
        // values. For example, a width of 100 with a horizontal extension of 10 accepts x from -10
        // to 110.
        if (!oc_2.a(event.i, 1)) {
            return isOutOfBounds(event, bounds)
        }

        val x = c_2.c(event.c)
        val y = c_2.d(event.c)
        val left = -f_2.e(extension)
        val right = f_2.e(extension) + h_2.c(bounds)
        val top = -f_2.c(extension)
        val bottom = f_2.c(extension) + h_2.b(bounds)
        return x < left || x > right || y < top || y > bottom
    }

    fun repeatable(
        animation: u.u_2<Any>,
        repeatMode: Int = 1,
        startDelayMillis: Long = 0L
    ) =
        d0_2<Any>(
            animation,
            repeatMode,
            startDelayMillis,
            null
        )

    fun getPositionInternal(
        event: q_2,
        compensateForMovement: Boolean
    ): Long {
        val movement = event.f

        val position = c_2.f(
            event.c,
            movement
        )

        // When h.a is set and no compensation is asked for, c_2.c is returned instead of the
        // computed position.
        val result = if (!compensateForMovement && event.h.a) c_2.c else position

        return result
    }

    /**
     * Never returns normally.
     */
    fun throwInvalidApplier() {
        throw IllegalStateException("Invalid applier")
    }

    fun getPosition(event: q_2): Long =
        getPositionInternal(
            event,
            false
        )

    fun isConsumed(event: q_2): Boolean = event.h.a

    /**
     * A null a matches anything. A non-null a matches only a d1_2 b, and then only when a.b() is
     * false, the two are equal, or their c values are equal.
     */
    fun isSameSource(a: b1_2?, b: b1_2?): Boolean {
        if (a != null) {
            if (a is d1_2 && b is d1_2) {
                if (!a.b() || a == b || a.c == b.c) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Slot 2 gives 1 shl 7, which is 128. This is half of computeSlotFlag2 for the same slot.
     */
    fun computeSlotFlag(slot: Int): Int = 1 shl (slot % 10 * 3 + 1)

    fun springSpec(
        dampingRatio: Float = 1f,
        stiffness: Float = 1500f,
        visibilityThreshold: Any? = null
    ) = o0_2<Any>(
        dampingRatio,
        stiffness,
        visibilityThreshold
    )

    fun getStringResource(
        resId: Int,
        composer: g_2
    ): String {
        composer.n(
            androidx.compose.ui.platform.x_2.a_5
        )

        // Reads the x_2.b_4 local from the composer and resolves resId against its resources.
        return composer.n(
            androidx.compose.ui.platform.x_2.b_4
        ).resources
            .getString(
                resId
            )
    }

    override fun a(
        abcd: ByteArray,
        start: Int,
        end: Int
    ): ByteArray {
        // The third argument acts as a length: start 2 with end 3 copies indices 2..4.
        // Arrays.copyOfRange pads with zeros past the array's end.
        return java.util.Arrays.copyOfRange(
            abcd,
            start,
            end + start
        )
    }

    override fun zza_2(): Any? {
        h0_2.c
        return w7_2.b.a.zza().zza()
    }
}
