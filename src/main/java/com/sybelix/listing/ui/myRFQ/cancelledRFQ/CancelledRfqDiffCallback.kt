/*
 * Lets the paging adapter diff pages: two rows are the same item when rfqId matches, and their
 * content is unchanged when equals holds.
 */
package com.sybelix.listing.ui.myRFQ.cancelledRFQ

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.ReceivedRfqData

class CancelledRfqDiffCallback : DiffUtil.ItemCallback<ReceivedRfqData>(){

    override fun areItemsTheSame(oldItem: ReceivedRfqData, newItem: ReceivedRfqData) =
        oldItem.rfqId == newItem.rfqId

    override fun areContentsTheSame(oldItem: ReceivedRfqData, newItem: ReceivedRfqData) =
        oldItem == newItem

}
