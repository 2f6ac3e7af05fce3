package com.sybelix.listing.ui.myQuotes.cancelledQuotes

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BusinessUnitsBinding
import app.quote2.SendQuoteDataItem
import com.sybelix.listing.R.color as ColorRes
import app.resources6.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.utils.enums.RFQStatus

class CancelledQuotesAdapter(internal val listener: CancelledQuotesCallback) :
    PagingDataAdapter<SendQuoteDataItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        private val DIFF_CALLBACK = QuoteDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CancelledQuoteViewHolder.
        val viewHolder = (holder as CancelledQuotesAdapter.CancelledQuoteViewHolder)
        val item = getItem(position)
        // Paging returns null for placeholders; those rows are left unbound and keep their
        // previous content.
        item?.let { viewHolder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Passing the parent without attachToParent, so it is sized by the parent's params but
        // added by RecyclerView.
        val binding = BusinessUnitsBinding.inflate(LayoutInflater.from(parent.context), parent)

        return CancelledQuoteViewHolder(binding)
    }

    inner class CancelledQuoteViewHolder(val binding: BusinessUnitsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Text is built by concatenation, so order of label and value is fixed for all locales.
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: SendQuoteDataItem) {
            binding.quoteIdText.text =
                "${binding.root.context.getString(StringResources.id)} ${item.quoteUniqeId}"
            binding.nameText.text = item.businesslistingDetail.name
            binding.container.isVisible = false
            // Prefixes the rupee sign to the raw price, e.g. 250.0 shows as ₹250.0.
            binding.priceText.text = "\u20B9${item.quotedPrice}"
            binding.deliveryTimeText.text =
                "${item.deliveryTime} ${binding.root.context.getString(StringResources.days)}"
            binding.quantityText.text = item.quantity

            // The formatter runs only on API 26 and up; older devices show the raw createdAt
            // string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.createdAtText.text = CommonUtils.toLocalTimeText(item.createdAt)
            } else {
                binding.createdAtText.text = item.createdAt
            }

            binding.hiddenText.isVisible = false
            binding.locationText.text =
                CommonUtils.shortenAddress(item.businesslistingDetail.listingLocation)
            binding.statusText.text = item.status

            // Statuses matching no label keep whatever text color the recycled view last had.
            when (item.status) {

                RFQStatus.SENT.label -> {
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.sent
                        )
                    )
                }
                RFQStatus.RECEIVED.label -> {
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.received
                        )
                    )
                }
                RFQStatus.NEGOTIATION.label -> {
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.negotiation
                        )
                    )
                }
                RFQStatus.RESPONDED.label -> {
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.responded
                        )
                    )
                }
                RFQStatus.REJECTED.label -> {
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.rejected
                        )
                    )
                }
                RFQStatus.CANCELLED.label -> {
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.cancelled
                        )
                    )
                }
                // Binding an IN_CART row opens its details immediately, not on a click, and the !!
                // throws if that position holds a placeholder or is NO_POSITION.
                RFQStatus.IN_CART.label -> {
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.sent
                        )
                    )
                    listener.openQuoteDetails(getItem(absoluteAdapterPosition)!!)
                }
            }

            // Captures the bound item, so a click opens the item shown at bind time.
            binding.imageView.setOnClickListener {
                listener.openQuoteDetails(item)
            }
        }

    }


}
