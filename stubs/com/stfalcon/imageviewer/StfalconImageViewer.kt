// Stand-in for the image viewer library's entry point (com.github.stfalcon-studio:StfalconImageViewer,
// served by no registry here): the builder keeps the images, their loader and the start position;
// show() opens no viewer.
package com.stfalcon.imageviewer

import android.content.Context
import app.image.ImageCallback

class StfalconImageViewer<T> private constructor(val builder: Builder<T>) {

    fun show() {}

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
