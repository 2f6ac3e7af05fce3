/*
 * Binds paged ProductOrderData items into quote rows of a RecyclerView: onCreateViewHolder
 * inflates the row layout and wraps its view binding in a QuotesViewHolder, and onBindViewHolder
 * copies one item's fields into that binding's text views. The single QuotesDiffCallback held in
 * the companion is handed to PagingDataAdapter, which uses it to compare old and new pages.
 */
package com.sybelix.listing.ui.bulletinBoard.quotes

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.sybelix.listing.databinding.ListItemQuotesBulletinBoardBinding
import app.product.order.ProductOrderData
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import com.sybelix.common.business.domain.utils.CommonUtils
import formatting.TextFormatter

class QuotesAdapter : PagingDataAdapter<ProductOrderData, QuotesViewHolder>(diffCallback) {

        companion object {
                private val diffCallback = QuotesDiffCallback()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuotesViewHolder {
                // Passing the parent with attachToRoot false gives the row its layout params while
                // leaving the RecyclerView to attach it.
                val view = LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.list_item_quotes_bulletin_board, parent, false)

                val binding = ListItemQuotesBulletinBoardBinding.bind(view)
                return QuotesViewHolder(binding)
        }



        override fun onBindViewHolder(holder: QuotesViewHolder, position: Int) {
                getItem(position)?.let {  item->
                        holder.binding.apply {
                                textProductName.text = item.productName
                                textLocation.text = CommonUtils.shortenAddress(item.location)
                                // Price is shown after the rupee sign
                                TextFormatter.setCurrencyText(StringBuilder("\u20B9"), item.expectedPrice, textPrice)
                                textQuantity.text = item.expectedQuantity
                                // The delivery time is followed by the localized days word, so 5
                                // shows as 5 and that word.
                                textDeliveryTime.text="${item.deliveryTime} ${root.context.getString(StringResources.days)}"
                                // The converted date text is used only on API 26 (O) and above;
                                // older devices show item.date unchanged.
                                textDate.text=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                        CommonUtils.toLocalDateTimeText(item.date)
                                else item.date
                        }
                }
        }
}
