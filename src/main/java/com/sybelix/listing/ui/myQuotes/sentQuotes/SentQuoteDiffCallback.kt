/*
 * Tells the paged list how to compare sent quotes: two rows are the same item when their Id values
 * match, and unchanged when the items are equal by ==.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes

import androidx.recyclerview.widget.DiffUtil
import app.quote2.SendQuoteDataItem

class SentQuoteDiffCallback: DiffUtil.ItemCallback<SendQuoteDataItem>() {
    override fun areItemsTheSame(oldItem: SendQuoteDataItem, newItem: SendQuoteDataItem): Boolean {
        return oldItem.Id == newItem.Id
    }

    override fun areContentsTheSame(
        oldItem: SendQuoteDataItem,
        newItem: SendQuoteDataItem
    ): Boolean {
        return oldItem == newItem
    }
}
