/*
 * Decides list diffing for Records: rows are the same item when ids match, and are unchanged only
 * when the records are equal.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Records

class ReceiveRequestDiffCallback : DiffUtil.ItemCallback<Records>() {
    override fun areItemsTheSame(oldItem: Records, newItem: Records): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Records, newItem: Records): Boolean = oldItem == newItem
}
