/*
 * Pager adapter that holds the image list, image loader, optional context and zoom flag for its
 * pages, and passes the list on to RecyclingPagerAdapter.
 */
package app.viewer

import android.content.Context

import app.image.ImageCallback

import java.util.ArrayList

class ImagePagerAdapter(
        val context: Context?,
        _images: List<*>,
        val imageLoader: ImageCallback,
        val zoomable: Boolean
) : com.stfalcon.imageviewer.common.pager.RecyclingPagerAdapter(_images) {

    val images: List<*> = _images

    val views = ArrayList<Any?>()
}
