/*
 * Tracks placement state for lazy list items and launches offset animations in the given coroutine
 * scope. startAnimationsIfNeeded matches an item's stored placeables to its current count and
 * animates each one whose target offset moved. a() estimates main-axis positions for items outside
 * the e_4..g index range from f and h, and c() resets that tracking state.
 */
package lazylist

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.unit.IntOffset
import lazylist.d_2
import lazylist.j_2
import lazylist.k0
import lazylist.v_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LazyListItemPlacementAnimator(
    val scope: CoroutineScope,
    val b: Boolean
) {

    var f: Int = 0
    var h: Int = 0

    val c: MutableMap<Any, d_2> = mutableMapOf()

    var d: Map<Any, Int> = emptyMap()
    var e_4: Int = -1
    var g: Int = -1

    val i: MutableSet<Any> = mutableSetOf()

    // Main axis offset for an item outside the visible range, [fallback] for one inside it.
    fun a(
        itemIndex: Int,
        itemSize: Int,
        averageItemSize: Int,
        scrolledBy: IntOffset,
        reverseLayout: Boolean,
        layoutSize: Int,
        fallback: Int
    ): Int {
        val afterLast = if (!reverseLayout) g < itemIndex else g > itemIndex
        val beforeFirst = if (!reverseLayout) e_4 > itemIndex else e_4 < itemIndex
        return when {
            afterLast -> {
                // Example, not reversed: g=10, itemIndex=12, averageItemSize=50, layoutSize=800,
                // h=0 and no scroll give distance 2 and offset 50+800=850.
                val distance = (itemIndex - g) * (if (!reverseLayout) 1 else -1)
                (distance - 1) * averageItemSize + (layoutSize + h) + b(scrolledBy)
            }
            beforeFirst -> {
                val distance = (e_4 - itemIndex) * (if (!reverseLayout) 1 else -1)
                // Example, not reversed: e_4=5, itemIndex=3, itemSize=40, averageItemSize=50, f=0
                // and no scroll give 0-40-50=-90, so the item ends one average size before f.
                f - itemSize - (distance - 1) * averageItemSize + b(scrolledBy)
            }
            else -> fallback
        }
    }

    /**
     * Takes the main-axis component, y when b is true and x otherwise.
     */
    fun b(offset: IntOffset): Int =
        if (b) offset.y else offset.x

    /**
     * Sets e_4 and g back to -1, which a() then treats as the bounds of the known index range.
     */
    fun c() {
        c.clear()
        d = emptyMap()
        e_4 = -1
        f = 0
        g = -1
        h = 0
    }

    fun startAnimationsIfNeeded(item: v_2, info: d_2) {
        // Drop placeables the item no longer has
        while (info.b.size > item.d()) {
            info.b.removeLast()
        }
        // Add the new placeables, stored relative to the base offset
        while (info.b.size < item.d()) {
            val index = info.b.size
            val offset = item.c(index)
            val base = info.a
            info.b.add(k0(IntOffset(offset.x - base.x, offset.y - base.y), item.b(index)))
        }
        val placeables = info.b
        for (index in 0 until placeables.size) {
            val placeable = placeables[index]
            val current = placeable.c
            val base = info.a
            // Stored offsets are relative to info.a, so the absolute position is the base plus the
            // stored offset.
            val currentOffset = IntOffset(base.x + current.x, base.y + current.y)
            val newOffset = item.c(index)
            placeable.a = item.b(index)
            val animationSpec = item.a(index)
            // When the target moved, placeable.c is updated even if animationSpec is null, but
            // only a non-null spec launches an animation.
            if (currentOffset != newOffset) {
                val newBase = info.a
                placeable.c = IntOffset(newOffset.x - newBase.x, newOffset.y - newBase.y)
                if (animationSpec != null) {
                    placeable.a(true)
                    scope.launch {
                        // A running animation continues on a spring
                        val spec = if (placeable.b.isRunning) {
                            if (animationSpec is SpringSpec) animationSpec else j_2.a
                        } else {
                            animationSpec
                        }
                        try {
                            placeable.b.animateTo(placeable.c, spec)
                            placeable.a(false)
                        } catch (e: CancellationException) {
                        }
                    }
                }
            }
        }
    }
}
