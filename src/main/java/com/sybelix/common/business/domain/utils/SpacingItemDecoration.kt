package com.sybelix.common.business.domain.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // RecyclerView.NO_POSITION (-1) is returned for a view with no adapter position, so such a
        // view gets no top spacing and only the bottom spacing.
        val position = parent.getChildAdapterPosition(view)

        // Check if the item is the first one
        if (position == 0) {
            // Only the first item gets a top offset; later items are separated by the previous
            // item's bottom offset, so each gap is spacing once.
            outRect.top = spacing
        }

        // No horizontal spacing; bottom spacing for all items
        outRect.left = 0
        outRect.right = 0

        outRect.bottom = spacing
    }
}
