package com.sybelix.listing.ui.myQuotes.sentQuotes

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
import app.databinding.BusinessUnitsBinding
import app.quote2.SendQuoteDataItem
import com.sybelix.listing.R.color as ColorRes

class SentQuotesPagingAdapter(val listener: SentQuotesCallbacks) :
    PagingDataAdapter<SendQuoteDataItem, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK = SentQuoteDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutBinding = BusinessUnitsBinding.inflate(inflater, parent)
        return SentQuoteViewHolder(this, layoutBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quoteHolder = holder as SentQuoteViewHolder
        // Paging may hand out a null placeholder; such rows are left unbound.
        val categories = getItem(position)
        if (categories != null) {
            val binding = quoteHolder.binding
            binding.tvQuoteId.text = "ID: ${categories.quoteNumber}"
            val catalog = categories.catalog
            binding.tvCatalogName.text = catalog.name
            binding.tvQuantity.text = categories.quantity
            binding.tvPrice.text = "\u20b9${categories.price}"
            binding.tvDeliveryDays.text = "${categories.deliveryDays} days"
            binding.tvLocation.text = categories.location
            val createdDate = categories.createdDate
            // Formatting is applied only on API 26 and up; older devices show the raw date string.
            if (Build.VERSION.SDK_INT >= 26) {
                binding.tvDate.text = CommonUtils.formatDate(createdDate)
            } else {
                binding.tvDate.text = createdDate
            }
            // Rows reuse the business-units layout, whose action row is hidden here.
            binding.llActions.visibility = View.GONE
            binding.tvCategory.text = CommonUtils.formatLabel(catalog.category)
            binding.layoutQuote.setOnClickListener(ActionClickListener(23, quoteHolder.adapter, categories))
            val status = categories.status
            binding.tvStatus.text = status
            // IN_CART shares the color used for SENT.
            val color = when (status) {
                RFQStatus.SENT.label -> ColorRes.sent
                RFQStatus.RECEIVED.label -> ColorRes.received
                RFQStatus.NEGOTIATION.label -> ColorRes.negotiation
                RFQStatus.RESPONDED.label -> ColorRes.responded
                RFQStatus.REJECTED.label -> ColorRes.rejected
                RFQStatus.CANCELLED.label -> ColorRes.cancelled
                RFQStatus.IN_CART.label -> ColorRes.sent
                // an unknown status keeps the default text color
                else -> return
            }
            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, color))
        }
    }
}
