/*
 * Handles pinch gestures for one of two targets, chosen by mode. Mode 0 treats the target as an
 * ImagePreviewActivity and scales its matrix. Any other mode treats it as a CropOverlayView and
 * rebuilds the crop rectangle from the pinch. The cast happens on every scale event, so a target
 * that does not match the mode throws ClassCastException.
 */
package com.sybelix.common.ui.activities.camera

import android.view.KeyEvent
import android.view.ScaleGestureDetector
import com.canhub.cropper.CropOverlayView

class CropScaleListener(
    private val target: KeyEvent.Callback,
    private val mode: Int
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (mode) {
            // Zoom the preview image around its pivot point
            0 -> {
                val scaleFactor = detector.scaleFactor
                val activity = target as ImagePreviewActivity
                // scaleFactor is relative to the previous handled event, so each call adds to the
                // zoom already in the matrix.
                activity.matrix.postScale(scaleFactor, scaleFactor, activity.mid.x, activity.mid.y)
            }
            // Resize the crop window to the pinch span while it stays inside the allowed bounds
            else -> {
                val cropOverlayView = target as CropOverlayView
                val rect = cropOverlayView.v.c()
                val focusX = detector.focusX
                val focusY = detector.focusY
                val spanY = detector.currentSpanY / 2.0f
                val spanX = detector.currentSpanX / 2.0f
                // Example: focus (200, 300) with spans 100 and 80 gives left 150, top 260, right
                // 250, bottom 340.
                val newT = focusY - spanY
                val newL = focusX - spanX
                val newR = focusX + spanX
                val newB = focusY + spanY
                // A rectangle that breaks any bound is dropped, not clamped. The right and bottom
                // limits are each the smaller of two values read from the overlay's v.
                if (newL < newR && newT <= newB && newL >= 0.0f && newR <= cropOverlayView.v.e.coerceAtMost(cropOverlayView.v.i / cropOverlayView.v.k) && newT >= 0.0f && newB <= cropOverlayView.v.f.coerceAtMost(cropOverlayView.v.j / cropOverlayView.v.l)) {
                    rect.set(newL, newT, newR, newB)
                    cropOverlayView.v.e(rect)
                    cropOverlayView.invalidate()
                }
            }
        }
        // Returning true marks the event handled, so the detector measures the next factor from
        // here instead of accumulating.
        return true
    }
}
