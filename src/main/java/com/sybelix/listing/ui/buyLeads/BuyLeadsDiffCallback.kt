/*
 * Lets Paging match rows by _id and redraw a matched row only when the items are not equal.
 */
package com.sybelix.listing.ui.buyLeads

import androidx.recyclerview.widget.DiffUtil
import app.rfq.model.AllRfqData

class BuyLeadsDiffCallback : DiffUtil.ItemCallback<AllRfqData>() {
    override fun areItemsTheSame(oldItem: AllRfqData, newItem: AllRfqData): Boolean {
        return oldItem._id == newItem._id
    }

    override fun areContentsTheSame(oldItem: AllRfqData, newItem: AllRfqData): Boolean {
        return oldItem == newItem
    }
}
