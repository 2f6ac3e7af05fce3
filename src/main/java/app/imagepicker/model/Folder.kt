/*
 * Groups a mutable list of images with a bucket ID and a name.
 */
package app.imagepicker.model

import com.nguyenhoanglam.imagepicker.model.Image

data class Folder(
    var bucketId: Long,
    var name: String,
    var images: ArrayList<Image>
)
