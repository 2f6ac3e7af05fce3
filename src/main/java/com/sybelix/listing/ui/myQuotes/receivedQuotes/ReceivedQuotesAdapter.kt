/*
 * Shows paged received quotes as list rows and passes taps on a row to a ReceivedQuotesCallbacks
 * listener. PagingDataAdapter supplies the items and uses ReceivedQuoteDiffCallback to work out
 * which rows changed. onCreateViewHolder inflates each row and records the status view's default
 * text colours, then the view holder fills that row from one quote. Every row shares the recorded
 * default colours, and a row falls back to them whenever its status has no tint.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.listing.databinding.ListItemReceivedQuoteBinding
import app.quote2.ReceivedQuoteDataItem
import com.sybelix.listing.R.color as ColorRes
import app.resources6.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.utils.enums.RFQStatus

class ReceivedQuotesAdapter(internal val listener: ReceivedQuotesCallbacks) :
    PagingDataAdapter<ReceivedQuoteDataItem,
            ReceivedQuotesAdapter.ReceivedQuoteViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * The callback has no fields, so a single instance serves every diff.
         */
        private val DIFF_CALLBACK = ReceivedQuoteDiffCallback()
    }

    /**
     * Reassigned on each inflate; a row is bound only after it is created, so this is set before
     * bind first reads it.
     */
    private lateinit var defaultStatusColors: ColorStateList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceivedQuoteViewHolder {
        val binding = ListItemReceivedQuoteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        defaultStatusColors = binding.tvStatus.textColors
        return ReceivedQuoteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceivedQuoteViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        val requestForQuote = getItem(position)
        requestForQuote?.let {
            holder.bind(it)
        }
    }

    inner class ReceivedQuoteViewHolder(private val binding: ListItemReceivedQuoteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(requestForQuote: ReceivedQuoteDataItem) {
            binding.apply {
                tvQuoteId.text = "${root.context.getString(StringResources.id)} ${requestForQuote.quoteUniqeId}"


                val businessDetail = requestForQuote.businesslistingDetail
                tvListingName.text = businessDetail.name

                tvQuotedPrice.text = "₹${requestForQuote.quotedPrice}"
                tvDeliveryTime.text = "${requestForQuote.deliveryTime} ${root.context.getString(StringResources.days)}"
                tvQuantity.text = requestForQuote.quantity

                when {
                    // The formatted date is used only on API 26 and above; older devices show the
                    // createdAt string unchanged.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        tvCreatedAt.text = CommonUtils.toLocalDateTimeText(requestForQuote.createdAt)
                    }
                    else -> {
                        tvCreatedAt.text = requestForQuote.createdAt
                    }
                }

                tvBusinessName.text = requestForQuote.businessName

                // The detail line is hidden on every bind, so a recycled row never shows it.
                tvLocationDetail.visibility = View.GONE
                tvLocation.text = CommonUtils.shortenAddress(businessDetail.listingLocation)
                with(tvStatus) {
                    text = requestForQuote.status

                    // The status label picks a colour resource, and IN_CART reuses the sent
                    // colour. For example, a status equal to RFQStatus.REJECTED.label gives
                    // ColorRes.rejected, and a label that matches no entry gives null.
                    val tintColor = when(requestForQuote.status) {
                        RFQStatus.SENT.label -> ColorRes.sent
                        RFQStatus.RECEIVED.label -> ColorRes.received
                        RFQStatus.NEGOTIATION.label -> ColorRes.negotiation
                        RFQStatus.RESPONDED.label -> ColorRes.responded
                        RFQStatus.REJECTED.label -> ColorRes.rejected
                        RFQStatus.CANCELLED.label -> ColorRes.cancelled
                        RFQStatus.IN_CART.label -> ColorRes.sent

                        else -> null
                    }

                    // An unknown status gives no colour, so the text gets the layout's default
                    // colour.
                    val quoteColor = if (tintColor != null)
                        ContextCompat.getColor(root.context, tintColor)
                    else null

                    // Both branches set a colour, so a recycled row never keeps the tint of the
                    // quote it showed before.
                    if (quoteColor != null)
                        setTextColor(quoteColor)
                    else
                        setTextColor(defaultStatusColors)

                }

                // The listener is replaced on each bind, so a tap always reports the quote now
                // shown in this row.
                ivQuote.setOnClickListener {
                    listener.onQuoteClick(requestForQuote)
                }
            }
        }
    }
}
