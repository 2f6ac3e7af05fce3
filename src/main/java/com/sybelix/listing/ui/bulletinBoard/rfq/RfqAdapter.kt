/*
 * Binds paged ProductOrderSummary items into RFQ rows: onCreateViewHolder inflates the row layout
 * and wraps its binding in an RfqCardViewHolder, and onBindViewHolder fills the product, location,
 * price, quantity and date fields from the item at that position. The companion's RfqDiffCallback
 * lets PagingDataAdapter match rows by _id and redraw only those whose data changed.
 */
package com.sybelix.listing.ui.bulletinBoard.rfq

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.product.order.ProductOrderSummary
import com.sybelix.listing.R.layout as LayoutRes
import com.sybelix.common.business.domain.utils.CommonUtils
import formatting.TextFormatter
import com.sybelix.listing.databinding.ListItemRfqBulletinBoardBinding

class RfqAdapter : PagingDataAdapter<ProductOrderSummary, RfqCardViewHolder>(diffCallback) {

        companion object {
                private val diffCallback = RfqDiffCallback()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RfqCardViewHolder {
                val view = LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.list_item_rfq_bulletin_board, parent, false)
                // bind maps the already inflated view onto the generated binding class, whose
                // fields are the row's text views.
                val binding = ListItemRfqBulletinBoardBinding.bind(view)
                return RfqCardViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RfqCardViewHolder, position: Int) {
                // Placeholders yield null here and are cleared, leaving no old text on a recycled
                // row.
                getItem(position)?.let {  item->
                        holder.binding.apply {
                                textProductName.text = item.productName
                                textLocation.text = CommonUtils.shortenAddress(item.location)
                                // Price is shown after the rupee sign
                                TextFormatter.setCurrencyText(StringBuilder("\u20B9"), item.expectedPrice, textPrice)
                                textQuantity.text = item.expectedQuantity
                                // The converted date text is produced only from API 26 (O) upward;
                                // on older versions the raw date string is shown.
                                textDate.text=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                        CommonUtils.toLocalDateTimeText(item.date)
                                else item.date
                        }
                } ?: holder.binding.apply {
                        // Each of the five fields set in the item branch is reset here, so a
                        // placeholder row shows blank text.
                        textProductName.text = ""
                        textLocation.text = ""
                        textPrice.text = ""
                        textQuantity.text = ""
                        textDate.text = ""
                }
        }

}
