/*
 * Binds paged sent-quote items into rows of the received-quote list layout, and gives each row's
 * quote button a click listener built around the holder's listener. The adapter compares pages
 * with SentQuoteDiffCallback, fills the text fields from each item, and colors the status label
 * through a fixed status-to-color mapping, falling back to the layout's own text colors.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.utils.enums.RFQStatus
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.sybelix.listing.databinding.ListItemReceivedQuoteBinding
import app.quote2.SendQuoteDataItem
import com.sybelix.listing.R.color as ColorRes

class SentQuotesPagingAdapter(val listener: SentQuotesCallbacks) :
    PagingDataAdapter<SendQuoteDataItem, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        /**
         * One shared diff callback serves every adapter instance, since it holds no state.
         */
        private val DIFF_CALLBACK = SentQuoteDiffCallback()
    }

    /**
     * Text colors of the status label as first inflated, before any status color is applied;
     * refreshed for each new view holder and used to reset rows whose status is not recognized.
     */
    private lateinit var defaultStatusColors: ColorStateList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutBinding = ListItemReceivedQuoteBinding.inflate(inflater, parent, false)
        defaultStatusColors = layoutBinding.tvStatus.textColors
        return SentQuoteViewHolder(this, layoutBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quoteHolder = holder as SentQuoteViewHolder
        // Null means the item at this position is not loaded yet, and the row is left untouched.
        val categories = getItem(position)
        if (categories != null) {
            val binding = quoteHolder.binding
            binding.tvQuoteId.text = "ID: ${categories.quoteUniqeId}"
            binding.tvListingName.text = categories.businesslistingDetail.name
            binding.tvQuantity.text = categories.quantity
            binding.tvQuotedPrice.text = "\u20b9${categories.quotedPrice}"
            binding.tvDeliveryTime.text = "${categories.deliveryTime} days"
            binding.tvLocation.text = CommonUtils.shortenAddress(categories.businesslistingDetail.listingLocation)
            val createdDate = categories.createdAt
            // CommonUtils.formatDate is called only on API 26 or later; older devices show the raw
            // createdAt text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tvCreatedAt.text = CommonUtils.formatDate(createdDate)
            } else {
                binding.tvCreatedAt.text = createdDate
            }
            // Rows reuse the quote item layout, whose location detail row is hidden here.
            binding.tvLocationDetail.visibility = View.GONE
            binding.tvBusinessName.text = categories.rfqCreatorName
            binding.ivQuote.setOnClickListener(ActionClickListener(23, quoteHolder.listener, categories))
            val status = categories.status
            binding.tvStatus.text = status
            val color = when (status) {
                RFQStatus.SENT.label -> ColorRes.sent
                RFQStatus.RECEIVED.label -> ColorRes.received
                RFQStatus.NEGOTIATION.label -> ColorRes.negotiation
                RFQStatus.RESPONDED.label -> ColorRes.responded
                RFQStatus.REJECTED.label -> ColorRes.rejected
                RFQStatus.CANCELLED.label -> ColorRes.cancelled
                // Quotes in the cart use the same color as sent quotes.
                RFQStatus.IN_CART.label -> ColorRes.sent
                // an unknown status keeps the default text color
                else -> {
                    // The reset is needed because a recycled row may still carry the previous
                    // item's status color.
                    binding.tvStatus.setTextColor(defaultStatusColors)
                    return
                }
            }
            // Resolves the chosen color resource to a color int using the row's context.
            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, color))
        }
    }
}
