/*
 * Binds paged sent-RFQ records into list rows: text fields, a status label coloured by status, a
 * creation date and a details button. onCreateViewHolder saves the status view's original text
 * colours in its tag. onBindViewHolder restores those colours when a status has no mapped colour,
 * so a recycled row never keeps an earlier item's colour. SentRFQDiffCallback decides row identity
 * and what counts as a change.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import com.sybelix.listing.R.color as ColorRes
import app.resources6.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.ui.customerReviews.ActionClickListener

class SentRFQAdapter(val listener: SentRFQItemListener) :
    PagingDataAdapter<SentRFQData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = SentRFQDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SentRFQViewHolder.
        val sentHolder = holder as SentRFQViewHolder
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        val item = getItem(position)
        if (item != null) {
            val binding = sentHolder.binding
            (binding.file as TextView).text =
                "${binding.cardRoot.context.getString(StringResources.id)}${item.RFQUniqueId}"
            (binding.textFourth as TextView).text = item.productName
            (binding.layoutExtra as View).visibility = View.VISIBLE
            (binding.textFifth as TextView).text = item.requiredQuantity
            (binding.textThird as TextView).text = CommonUtils.shortenAddress(item.address)
            (binding.textFirst as TextView).text = item.companyName
            (binding.textSecond as TextView).text = "\u20b9 ${item.expectedPrice}"

            // The raw status string is compared with each RFQStatus label, so a status of
            // RFQStatus.REJECTED.label gets ColorRes.rejected.
            val status = item.status
            (binding.toolbarView as TextView).text = status
            // Statuses without a matching label use the layout's default text colour
            val statusColor = when (status) {
                RFQStatus.SENT.label -> ColorRes.sent
                RFQStatus.RECEIVED.label -> ColorRes.received
                RFQStatus.NEGOTIATION.label -> ColorRes.negotiation
                RFQStatus.RESPONDED.label -> ColorRes.responded
                RFQStatus.REJECTED.label -> ColorRes.rejected
                RFQStatus.CANCELLED.label -> ColorRes.cancelled
                RFQStatus.IN_CART.label -> ColorRes.sent
                else -> null
            }
            // Either branch sets a colour on every bind with a known status or a saved tag,
            // because a row recycled from another item would otherwise keep that item's colour.
            if (statusColor != null) {
                binding.toolbarView.setTextColor(
                    ContextCompat.getColor(binding.cardRoot.context, statusColor)
                )
            } else {
                (binding.toolbarView.tag as? ColorStateList)?.let {
                    // The tag holds the ColorStateList captured in onCreateViewHolder.
                    binding.toolbarView.setTextColor(it)
                }
            }

            (binding.progress as View).visibility = View.GONE
            // An action code past the listener's numbered ones opens the sent RFQ's details.
            (binding.primaryButton as View).setOnClickListener(ActionClickListener(29, sentHolder.adapter, item))

            (binding.cardView as TextView).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CommonUtils.convertUtcDate(item.createdAt)
            } else {
                item.createdAt
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ListItemBinding.inflateRfq(
            LayoutInflater.from(parent.context), parent
        )
        (view.toolbarView as TextView).tag = view.toolbarView.textColors
        return SentRFQViewHolder(this, view)
    }
}
