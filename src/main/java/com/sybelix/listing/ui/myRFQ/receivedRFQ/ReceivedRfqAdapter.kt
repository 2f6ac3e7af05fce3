/*
 * Shows paged received request-for-quote records as cards built from one shared layout.
 * PagingDataAdapter feeds items and diffs pages with ReceivedRfqDiffCallback. The status view's
 * default text colors are saved in its tag at creation, so every later bind can fall back to them.
 * Binding hides layoutExtra, shows the progress view with the record's name, and wires the button
 * through ActionClickListener.
 */
package com.sybelix.listing.ui.myRFQ.receivedRFQ

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.ReceivedRfqData
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import app.databinding.ListItemBinding
import com.sybelix.listing.R.color as ColorRes
import app.resources6.StringResources

class ReceivedRfqAdapter (
    val listener: ReceivedRFQItemListener,
) : PagingDataAdapter<ReceivedRfqData, RecyclerView.ViewHolder>(diffCallback){

    companion object {
        /**
         * The callback sits in the companion because the supertype constructor argument can only
         * reach static-like members.
         */
        private val diffCallback = ReceivedRfqDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row inflates the same layout whatever the viewType. Saving textColors in the tag
        // here, before any bind changes them, keeps the default available later.
        val binding = ListItemBinding.inflateRfq(LayoutInflater.from(parent.context),parent)
        (binding.toolbarView as TextView).tag = binding.toolbarView.textColors
        return ReceivedRFQViewHolder(this,binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders only come from onCreateViewHolder, which always builds ReceivedRFQViewHolder, so
        // this cast holds.
        val viewHolder = holder as ReceivedRFQViewHolder
        val item = getItem(position)
        // A null item is an unloaded placeholder, and the row is then left as it was last bound.
        if(item!=null){
            // The id line joins the string resource and RFQUniqueId with no separator, and
            // expectedPrice 250 shows as ₹ 250.
            viewHolder.binding.run {
                (file as TextView).text = StringBuilder()
                    .append(cardRoot.context.getString(StringResources.id))
                    .append(item.RFQUniqueId)
                    .toString()

                (textFourth as TextView).text = item.productName
                (layoutExtra as View).visibility = View.GONE
                (textThird as TextView).text = CommonUtils.shortenAddress(item.address)
                (textFifth as TextView).text = item.requiredQuantity
                (textSecond as TextView).text = StringBuilder()
                    .append("\u20b9 ")
                    .append(item.expectedPrice)
                    .toString()
                (toolbarView as TextView).text = item.status
                // An unknown status gets the layout's default text color.
                when(item.status){
                    RFQStatus.SENT.label -> ColorRes.sent
                    RFQStatus.RECEIVED.label -> ColorRes.received
                    RFQStatus.NEGOTIATION.label -> ColorRes.negotiation
                    RFQStatus.RESPONDED.label -> ColorRes.responded
                    RFQStatus.REJECTED.label -> ColorRes.rejected
                    RFQStatus.CANCELLED.label -> ColorRes.cancelled
                    // IN_CART shares the sent color.
                    RFQStatus.IN_CART.label -> ColorRes.sent
                    else -> null
                }?.let {
                    // For example, RECEIVED maps to the received color resource, which is resolved
                    // against the card's context.
                    toolbarView.setTextColor(ContextCompat.getColor(cardRoot.context,it))
                } ?: (toolbarView.tag as? ColorStateList)?.let {
                    toolbarView.setTextColor(it)
                }
                (progress as View).visibility = View.VISIBLE
                (progress as TextView).text = item.name
                (primaryButton as View).setOnClickListener (ActionClickListener(27,viewHolder.adapter,item))
                (cardView as TextView).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Below API 26, createdAt is shown as stored instead of going through
                    // toLocalTimeText.
                    CommonUtils.toLocalTimeText(item.createdAt)
                } else {
                    item.createdAt
                }
            }
        }
    }
}
