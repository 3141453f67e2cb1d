/*
 * Passes bring-into-view requests on from a list of registered entries. Each entry whose
 * coordinates are attached has its rectangle mapped into parent space by its spec. The default
 * spec sends the result to the Android view's requestRectangleOnScreen. Any other spec handles the
 * mapped rectangle itself through bringChildIntoView.
 */
package compose.relocation

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.unit.toSize

class BringIntoViewRequesterImpl : BringIntoViewRequester {
    /**
     * Exposed as a plain JVM field with an initial capacity of 16; bringIntoView walks the entries
     * in insertion order.
     */
    @JvmField
    val requesters = MutableVector<RequesterEntry>(16)

    /**
     * Brings the given rectangle of every attached requester into view; without a rectangle
     * the requester's whole bounds are used.
     */
    override suspend fun bringIntoView(localRect: Rect?) {
        requesters.forEach { requestInfo ->
            val responder = requestInfo.coordinates
            // Entries with null or detached coordinates are skipped without error.
            if (responder?.isAttached == true) {
                // A null rectangle falls back to the node's full bounds from the origin, e.g. a
                // 100x40 node gives Rect(0, 0, 100, 40).
                val rect = localRect ?: responder.size.toSize().toRect()
                val destinationRect = requestInfo.spec.calculateRectForParent(
                    rect,
                    responder
                )
                if (requestInfo.spec == BringIntoViewSpec.Default) {
                    // Edges are truncated toward zero by toInt, so 10.9 becomes 10. Passing false
                    // does not demand an immediate jump, and a null view skips the request.
                    requestInfo.requester.view?.requestRectangleOnScreen(
                        android.graphics.Rect(
                            destinationRect.left.toInt(),
                            destinationRect.top.toInt(),
                            destinationRect.right.toInt(),
                            destinationRect.bottom.toInt()
                        ),
                        false
                    )
                } else {
                    requestInfo.spec.bringChildIntoView(destinationRect)
                }
            }
        }
    }
}
