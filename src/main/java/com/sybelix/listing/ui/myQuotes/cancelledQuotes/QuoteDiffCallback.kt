/*
 * Lets the paging adapter treat two quotes as the same row when their Id values match. A row
 * counts as unchanged only when == reports the old and new objects equal.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes

import androidx.recyclerview.widget.DiffUtil
import app.quote2.SendQuoteDataItem

class QuoteDiffCallback : DiffUtil.ItemCallback<SendQuoteDataItem>() {
    override fun areItemsTheSame(oldItem: SendQuoteDataItem, newItem: SendQuoteDataItem): Boolean =
        oldItem.Id == newItem.Id

    override fun areContentsTheSame(oldItem: SendQuoteDataItem, newItem: SendQuoteDataItem): Boolean =
        oldItem == newItem

}
