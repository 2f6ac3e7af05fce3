// Stand-in for the image viewer library's entry point (com.github.stfalcon-studio:StfalconImageViewer,
// served by no registry here): the builder keeps the images, their loader and the start position;
// show() opens a full-screen dialog with the image at the start position, filled by the loader.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import app.image.ImageCallback

class StfalconImageViewer<T> private constructor(val builder: Builder<T>) {

    fun show() {
        val image = ImageView(builder.context)
        builder.imageLoader.showImage(image, builder.images.getOrNull(builder.startPosition))
        Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(image) }.show()
    }

    class Builder<T>(val context: Context, val images: List<T>, val imageLoader: ImageCallback) {
        var startPosition = 0

        fun withStartPosition(position: Int): Builder<T> {
            startPosition = position
            return this
        }

        fun build(): StfalconImageViewer<T> = StfalconImageViewer(this)

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).also { it.show() }
    }
}
