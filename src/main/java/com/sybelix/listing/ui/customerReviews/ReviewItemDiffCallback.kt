/*
 * Lets DiffUtil treat reviews with equal createdAt as the same row, and redraw that row only when
 * the two data values are unequal.
 */
package com.sybelix.listing.ui.customerReviews

import androidx.recyclerview.widget.DiffUtil
import app.review.FilterReviewModelData

class ReviewItemDiffCallback : DiffUtil.ItemCallback<FilterReviewModelData>() {
    override fun areItemsTheSame(
        oldItem: FilterReviewModelData,
        newItem: FilterReviewModelData
    ) = oldItem.createdAt == newItem.createdAt

    override fun areContentsTheSame(
        oldItem: FilterReviewModelData,
        newItem: FilterReviewModelData
    ) = oldItem == newItem
}
