/*
 * Pairs a text string with a RectF bounding box.
 */
package beltaro

import android.graphics.RectF

data class DetectionResult(val boundingBox: RectF, val text: String)
