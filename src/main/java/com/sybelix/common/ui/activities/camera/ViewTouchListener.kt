/*
 * Routes touch events from several screens through one listener, choosing the behaviour by the
 * integer type. Type 0 drives pan and pinch-zoom on ImagePreviewActivity's image by rebuilding a
 * shared Matrix from state kept on that activity. Types 2 to 4 stop a scrolling parent from taking
 * the gesture. Type 5 and every other value, including 1, hand off to BusinessOnboardActivity and
 * MobileFragment helpers.
 */
package com.sybelix.common.ui.activities.camera

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.core.widget.NestedScrollView

import com.sybelix.listing.ui.orders.AcceptDeliveryActivity
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity
import com.project.sybelix.ui.login.mobile.MobileFragment

import com.sybelix.listing.databinding.ActivityCreateQuoteBinding

// type selects which screen's touch handling this listener performs on target
class ViewTouchListener(
    val target: Any,
    val type: Int
) : View.OnTouchListener {

    /**
     * Returns true only for type 0, which consumes the gesture; types 2 to 4 return false so the
     * view's own onTouchEvent still runs, and the last two branches return whatever their helper
     * returns.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (type) {
            0 -> {
                // Each branch casts target to the type its number expects, so a mismatched target
                // throws ClassCastException on the first touch.
                val activity = target as ImagePreviewActivity
                // Masking strips the pointer-index bits, so a second finger's ACTION_POINTER_DOWN
                // matches whatever its index is.
                val action = event.action and MotionEvent.ACTION_MASK
                val start = activity.start
                val savedMatrix = activity.savedMatrix
                val matrix = activity.matrix
                // mode 1 drags the image, mode 2 pinch-zooms it
                when (action) {
                    // Snapshots the matrix and the finger position; each move rebuilds from this
                    // snapshot, so translation stays relative to the press rather than
                    // accumulating.
                    MotionEvent.ACTION_DOWN -> {
                        savedMatrix.set(matrix)
                        start.set(event.x, event.y)
                        activity.mode = 1
                    }
                    MotionEvent.ACTION_UP -> activity.mode = 0
                    MotionEvent.ACTION_MOVE -> {
                        val mid = activity.mid
                        val mode = activity.mode
                        // Example: pressed at (100, 200) and now at (130, 180), the matrix becomes
                        // savedMatrix translated by (30, -20).
                        if (mode == 1) {
                            val dx = event.x - start.x
                            val dy = event.y - start.y
                            matrix.set(savedMatrix)
                            matrix.postTranslate(dx, dy)
                        } else if (mode == 2) {
                            // Mode 2 is only entered after oldDist exceeded 10.0, so the division
                            // has a positive divisor; e.g. oldDist 200 and newDist 300 scale by
                            // 1.5 about mid.
                            val newDist = ImagePreviewActivity.spacing(event)
                            if (newDist > 10.0f) {
                                matrix.set(savedMatrix)
                                val scale = newDist / activity.oldDist
                                matrix.postScale(scale, scale, mid.x, mid.y)
                            }
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        activity.oldDist = ImagePreviewActivity.spacing(event)
                        // The midpoint averages the first two pointers, e.g. (100, 300) and (300,
                        // 500) give (200, 400); zooming starts only if they are more than 10.0
                        // apart.
                        if (activity.oldDist > 10.0f) {
                            savedMatrix.set(matrix)
                            val sumX = event.getX(0) + event.getX(1)
                            val sumY = event.getY(0) + event.getY(1)
                            activity.mid.set(sumX / 2, sumY / 2)
                            activity.mode = 2
                        }
                    }
                    // Lifting any finger ends the gesture, and the remaining finger does not drag
                    // again until a new ACTION_DOWN.
                    MotionEvent.ACTION_POINTER_UP -> activity.mode = 0
                }
                // The matrix is applied on every event, even where it is unchanged; the scale
                // detector, if set, receives the same event afterwards.
                activity.imageView.imageMatrix = matrix
                activity.scaleGestureDetector?.onTouchEvent(event)
                // Switching to MATRIX only once a drag or multi-touch happens leaves a plain tap
                // on the original scale type; without MATRIX, ImageView does not draw with the
                // imageMatrix set above.
                if (event.pointerCount > 1 || event.actionMasked == MotionEvent.ACTION_MOVE) {
                    activity.imageView.scaleType = ImageView.ScaleType.MATRIX
                }
                true
            }
            2 -> {
                (target as NestedScrollView).requestDisallowInterceptTouchEvent(true)
                false
            }
            3 -> {
                (target as ActivityCreateQuoteBinding).scroll.requestDisallowInterceptTouchEvent(true)
                false
            }
            4 -> {
                ((target as AcceptDeliveryActivity).binding.nestedScrollView as NestedScrollView).requestDisallowInterceptTouchEvent(true)
                false
            }
            5 -> BusinessOnboardActivity.onTouchDisallowIntercept(target as BusinessOnboardActivity, view, event)
            else -> MobileFragment.disallowTypesInMobile(target as MobileFragment, view, event)
        }
    }
}
