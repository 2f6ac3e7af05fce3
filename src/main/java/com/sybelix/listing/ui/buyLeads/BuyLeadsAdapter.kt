/*
 * Shows a paged list of AllRfqData items in a RecyclerView. Paging supplies the items,
 * BuyLeadsDiffCallback decides which rows changed, onCreateViewHolder inflates the same row layout
 * for every view type, and onBindViewHolder copies one item's fields into that row and attaches a
 * click listener carrying the holder and item.
 */
package com.sybelix.listing.ui.buyLeads

import android.os.Build
import com.sybelix.listing.databinding.ListItemHomeRfqBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import app.rfq.model.AllRfqData

class BuyLeadsAdapter : PagingDataAdapter<AllRfqData, RecyclerView.ViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BuyLeadViewHolder).apply {
            // getItem returns null for a placeholder, and then nothing is rebound, so a recycled
            // row keeps whatever it showed before.
            val currentItem = getItem(position)
            if (currentItem != null) {
                binding.textRfqHeading.text = currentItem.headingName
                // A null location yields null text, so the field shows empty rather than
                // formatted.
                binding.textRfqLocation.text = currentItem.location?.let { CommonUtils.formatText(it) }
                binding.textRfqQuantity.text = currentItem.requiredQuantity
                binding.textRfqPrice.text = "\u20b9${currentItem.expectedPrice}"
                // Date formatting needs java.time, available from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.textRfqTime.text = CommonUtils.formatDate(currentItem.createdAt)
                } else {
                    // Below API 26 the raw createdAt string is shown unformatted.
                    binding.textRfqTime.text = currentItem.createdAt
                }
                // A new listener is made on each bind so the click refers to this item, not one
                // left over from a recycled row.
                binding.rfqContainer.setOnClickListener(SwitchedClickListener(23, holder, currentItem))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemHomeRfqBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
        )
        return BuyLeadViewHolder(binding)
    }

    companion object {
        /**
         * One instance is shared by every adapter; the callback keeps no state.
         */
        private val diffCallback = BuyLeadsDiffCallback()
    }
}
