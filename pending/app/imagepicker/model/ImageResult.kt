/*
 * Bundles a status of type c with a list of images.
 */
package app.imagepicker.model

import com.bumptech.glide.c
import com.nguyenhoanglam.imagepicker.model.Image

data class ImageResult(
    val status: c,
    val images: ArrayList<Image>
)
