/*
 * Keeps a callback, the device's touch slop and mutable start-point and dragging state.
 */
package ui.touch

import android.content.Context
import android.view.ViewConfiguration

class SwipeGestureDetector(
    context: Context,
    val listener: (Any) -> Unit
) {
    /**
     * Scaled for screen density, so the value is in pixels.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var initialX = 0f
    var initialY = 0f
    var isDragging = false
}
