/*
 * Lets the paging adapter's diffing treat Records with equal ids as the same row and redraw a row
 * only when its equals check fails.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest

import androidx.recyclerview.widget.DiffUtil

import com.sybelix.trading.business.domain.model.bidSentDetails.Records

class RecordsDiffCallback : DiffUtil.ItemCallback<Records>() {
    override fun areItemsTheSame(oldItem: Records, newItem: Records): Boolean =
        oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Records, newItem: Records): Boolean =
        oldItem == newItem
}
