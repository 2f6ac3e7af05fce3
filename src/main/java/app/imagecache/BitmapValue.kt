/*
 * Pairs a Bitmap with named extra values, printed under the name Value.
 */
package app.imagecache

import android.graphics.Bitmap

data class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<String, Any?>
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
