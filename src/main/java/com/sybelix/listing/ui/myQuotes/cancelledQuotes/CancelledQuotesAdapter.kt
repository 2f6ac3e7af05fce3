/*
 * Paged RecyclerView adapter that shows SendQuoteDataItem rows in the received-quote item layout.
 * PagingDataAdapter uses QuoteDiffCallback to tell which rows changed between pages. Each bound
 * row shows the quote id, listing name, price, delivery days, quantity, creation time, shortened
 * location and status. The status text is coloured by matching it against RFQStatus labels, and
 * taps on the quote icon go to the listener's openQuoteDetails.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.listing.databinding.ListItemReceivedQuoteBinding
import app.quote2.SendQuoteDataItem
import com.sybelix.listing.R.color as ColorRes
import app.resources6.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.business.domain.utils.enums.RFQStatus

class CancelledQuotesAdapter(internal val listener: CancelledQuotesCallback) :
    PagingDataAdapter<SendQuoteDataItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * One callback instance is shared by every adapter, since it holds no state.
         */
        private val DIFF_CALLBACK = QuoteDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CancelledQuoteViewHolder.
        val viewHolder = (holder as CancelledQuotesAdapter.CancelledQuoteViewHolder)
        val item = getItem(position)
        // getItem gives null for a paging placeholder; that row is then left as it was last bound.
        item?.let { viewHolder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding = ListItemReceivedQuoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CancelledQuoteViewHolder(binding)
    }

    /**
     * As an inner class, the holder reaches the adapter's listener directly.
     */
    inner class CancelledQuoteViewHolder(val binding: ListItemReceivedQuoteBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: SendQuoteDataItem) {
            // Joins the localized "id" label and the unique id with a space.
            binding.tvQuoteId.text =
                "${binding.root.context.getString(StringResources.id)} ${item.quoteUniqeId}"
            binding.tvListingName.text = item.businesslistingDetail.name
            // The business name and location detail views are hidden in this list.
            binding.tvBusinessName.isVisible = false
            binding.tvQuotedPrice.text = "\u20B9${item.quotedPrice}"
            // A deliveryTime of 3 shows as "3" followed by a space and the localized days text.
            binding.tvDeliveryTime.text =
                "${item.deliveryTime} ${binding.root.context.getString(StringResources.days)}"
            binding.tvQuantity.text = item.quantity

            // On API 26 and later, createdAt is formatted by CommonUtils.toLocalTimeText; older
            // devices show the raw string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tvCreatedAt.text = CommonUtils.toLocalTimeText(item.createdAt)
            } else {
                binding.tvCreatedAt.text = item.createdAt
            }

            binding.tvLocationDetail.isVisible = false
            binding.tvLocation.text =
                CommonUtils.shortenAddress(item.businesslistingDetail.listingLocation)
            binding.tvStatus.text = item.status

            // Statuses are matched by their label text. A status that matches no label leaves the
            // view's current text colour unchanged, and a recycled view may carry a colour from an
            // earlier row.
            when (item.status) {

                RFQStatus.SENT.label -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.sent
                        )
                    )
                }
                RFQStatus.RECEIVED.label -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.received
                        )
                    )
                }
                RFQStatus.NEGOTIATION.label -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.negotiation
                        )
                    )
                }
                RFQStatus.RESPONDED.label -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.responded
                        )
                    )
                }
                RFQStatus.REJECTED.label -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.rejected
                        )
                    )
                }
                RFQStatus.CANCELLED.label -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.cancelled
                        )
                    )
                }
                // IN_CART uses the same colour as SENT.
                RFQStatus.IN_CART.label -> {
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorRes.sent
                        )
                    )
                }
            }

            // The listener is set again on every bind and captures this item, so a tap opens the
            // quote the row shows now.
            binding.ivQuote.setOnClickListener {
                listener.openQuoteDetails(item)
            }
        }

    }


}
