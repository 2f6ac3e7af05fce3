/*
 * Holds gallery images, an optional callback, four int slots, an index and an active flag.
 */
package app.gallery2

import app.image.ImageCallback
import app.upload.model.CommodityImage

class GalleryState(
    val images: List<CommodityImage>,
    val listener: ImageCallback?,
) {
    val slots: IntArray = IntArray(4)
    var index = 0
    var active = true
}
