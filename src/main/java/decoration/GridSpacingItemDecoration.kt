/*
 * Sets per-item offsets for a grid of spanCount columns. The first row gets no top gap, later rows
 * get spacing above them, and no item gets a bottom inset. Left and right insets depend on the
 * item's column, so the column inset totals come out close to equal.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val spanCount: Int,
    val spacing: Int
) : RecyclerView.ItemDecoration() {
    var isLeftColumn = true
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Example with a 1000 px parent, 3 columns and spacing 30: width is 940 / 3 = 313, and
        // totalItemMargin is 333 - 313 = 20. The first column gets 0 left and 20 right, the middle
        // column 10 and 10, and the last column 20 left and 0 right.
        val width = (parent.width - spacing * (spanCount - 1)) / spanCount
        val totalItemMargin = parent.width / spanCount - width
        val position =
            (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition

        //top margin
        if (position < spanCount) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }

        //if first column
        if (position % spanCount == 0) {
            outRect.run {
                left = 0
                right = totalItemMargin
            }
            isLeftColumn = true

        } else if ((position + 1) % spanCount == 0) { //last column
            isLeftColumn = false
            outRect.run {
                right = 0
                left = totalItemMargin
            }
            /*
                * set margin according to the left column and another currently position column
                * */
        } else if (position % spanCount == 1) {
            isLeftColumn = false
            outRect.left = spacing - totalItemMargin
            if ((position + 2) % spanCount != 0) {
                outRect.right = spacing / 2
            } else {
                outRect.right = spacing - totalItemMargin
            }
        } else { //other middle columns
            isLeftColumn = false
            // With 4 columns, position 2 is next to last because (2 + 2) % 4 == 0, so its right
            // inset is spacing - totalItemMargin.
            if ((position + 2) % spanCount != 0) {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing - totalItemMargin
            }
        }

        //bottom margin
        outRect.bottom = 0
    }
}
