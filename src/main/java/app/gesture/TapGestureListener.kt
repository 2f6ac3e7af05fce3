/*
 * Adapts two optional callbacks to a GestureDetector: single taps fire only after a double tap is
 * ruled out, and a missing handler or null result counts as unhandled.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureListener(
    private val singleTapHandler: ((MotionEvent) -> Boolean?)?,
    private val doubleTapHandler: ((MotionEvent) -> Boolean?)?
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        return singleTapHandler?.invoke(event) ?: false
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        return doubleTapHandler?.invoke(event) ?: false
    }
}
