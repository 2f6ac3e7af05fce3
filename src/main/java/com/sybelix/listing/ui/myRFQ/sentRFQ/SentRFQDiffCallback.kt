/*
 * Tells the paging adapter that two sent RFQs are the same row when their rfqId values match, and
 * that the row is unchanged only when oldItem == newItem.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData

class SentRFQDiffCallback:DiffUtil.ItemCallback<SentRFQData>() {
    override fun areItemsTheSame(oldItem: SentRFQData, newItem: SentRFQData): Boolean {
        return oldItem.rfqId == newItem.rfqId
    }

    override fun areContentsTheSame(oldItem: SentRFQData, newItem: SentRFQData): Boolean {
        return oldItem == newItem
    }

}
