/*
 * Adds equal left and right spacing to every RecyclerView item, reading the dimension once at
 * construction and truncating it to whole pixels, so 12.7 becomes 12.
 */
package com.sybelix.listing.ui.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    context: Context,
    @DimenRes dimenRes: Int
) : RecyclerView.ItemDecoration() {

    private val spacing: Int =
        context.resources.getDimension(dimenRes).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
