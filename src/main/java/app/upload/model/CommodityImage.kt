/*
 * Describes an image by name, size, bitmap and url, all nullable.
 */
package app.upload.model

import android.graphics.Bitmap

data class CommodityImage(
    val name: String?,
    val size: Int?,
    val bitmap: Bitmap?,
    val url: String?
)
