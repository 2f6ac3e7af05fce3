/*
 * Lets the paging list match old and new received quotes by Id, and redraw a row only when the two
 * items differ under equals.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes

import androidx.recyclerview.widget.DiffUtil
import app.quote2.ReceivedQuoteDataItem

class ReceivedQuoteDiffCallback : DiffUtil.ItemCallback<ReceivedQuoteDataItem>() {

    override fun areItemsTheSame(
        oldItem: ReceivedQuoteDataItem,
        newItem: ReceivedQuoteDataItem
    ): Boolean {
        return oldItem.Id == newItem.Id
    }

    override fun areContentsTheSame(
        oldItem: ReceivedQuoteDataItem,
        newItem: ReceivedQuoteDataItem
    ): Boolean {
        return oldItem == newItem
    }
}
