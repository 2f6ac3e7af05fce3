/*
 * Lets the paging adapter's diff match Records by tradeId and detect changed content.
 */
package com.sybelix.trading.ui.myTrades.buyer

import androidx.recyclerview.widget.DiffUtil

import com.sybelix.trading.business.domain.model.myTrade.buy.Records

class RecordDiffCallback : DiffUtil.ItemCallback<Records>() {
    override fun areItemsTheSame(oldItem: Records, newItem: Records): Boolean {
        // Records with equal tradeId count as one entry, so a changed trade updates in place.
        return oldItem.tradeId.equals(newItem.tradeId)
    }

    override fun areContentsTheSame(oldItem: Records, newItem: Records): Boolean {
        return oldItem == newItem
    }
}
