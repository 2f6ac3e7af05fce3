/*
 * Lets the paging adapter match history records across list updates and detect which rows changed.
 */
package com.sybelix.common.ui.activities.subscriptionHistory

import androidx.recyclerview.widget.DiffUtil
import subscription.SubscriptionHistoryItemData

class SubscriptionItemDiffCallback: DiffUtil.ItemCallback<SubscriptionHistoryItemData>() {

    override fun areItemsTheSame(
        oldItem: SubscriptionHistoryItemData,
        newItem: SubscriptionHistoryItemData
    ): Boolean {
        // Records are matched by _id.
        return oldItem._id == newItem._id
    }

    override fun areContentsTheSame(
        oldItem: SubscriptionHistoryItemData,
        newItem: SubscriptionHistoryItemData
    ): Boolean {
        // Matched records are rebound when this returns false, using the type's own equals.
        return oldItem == newItem
    }

}
