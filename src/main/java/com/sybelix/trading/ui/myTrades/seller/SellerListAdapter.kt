/*
 * Binds paged seller trade records into list cards. Each row shows the record's id, commodity and
 * variant, unit price, quantity, names, creation time, addresses, total value and a coloured
 * status. Tapping a row hands the record to the listener. Paging loads items in pages and uses the
 * shared callback to work out which rows changed.
 */
package com.sybelix.trading.ui.myTrades.seller

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.sybelix.trading.databinding.ListItemBuyerSellerBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord

class SellerListAdapter(context: Context, val listener: SellerTradeListener) :
    PagingDataAdapter<SellerListRecord, SellerTradeViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * The callback holds no state, so one instance serves every adapter.
         */
        val DIFF_CALLBACK = SellerListDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerTradeViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_buyer_seller, parent, false)
        val viewHolder = SellerTradeViewHolder(
            this,
            ListItemBuyerSellerBinding.bind(view)
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: SellerTradeViewHolder, position: Int) {
        // getItem returns null for a placeholder whose page has not loaded yet; such rows are left
        // unbound.
        val model = getItem(position)
        if (model != null) {
            holder.binding.apply {
                // These two views are hidden on every bind, so a recycled row never shows them.
                materialTextView.visibility = View.GONE
                materialTextView5.visibility = View.GONE
                textView11.apply {
                    // The id label is followed directly by uniqueId with no separator added.
                    text = StringBuilder().apply {
                        append(cardView.context.getString(R.string.id))
                        append(model.uniqueId)
                    }
                }
                quantityLabel.text = StringBuilder().apply {
                    append(model.commodityName)
                    append(" - ")
                    append(model.variantName)
                    // The trailing space stays part of the label text.
                    append(" ")
                }
                verticalLine.apply {
                    text = StringBuilder().apply {
                        append(cardView.context.getString(R.string.rupee))
                        // For example, a price of 250 with unit "kg" becomes the rupee label, then
                        // "250 / kg".
                        append(model.pricePerUnit)
                        append(" / ")
                        append(model.tradeQuantityUnit)
                    }
                }
                emdLayout.text = StringBuilder().apply {
                    append(model.tradeQuantity)
                    append(" ")
                    append(model.tradeQuantityUnit)
                }
                sellerTitle.text = model.sellerName
                sellerPhone.text = model.buyerName

                val localDateTime = model.createdAt
                // The creation time is only written on API 26 and above; below that statusLabel is
                // left as it was.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    statusLabel.text = CommonUtils.toLocalTimeText(localDateTime)
                }

                sellerLine.text = model.shippingAddress
                sellerSubtitle.text = model.commodityLocation
                totalValue.text = CommonUtils.formatRupees(model.commodityPrice)
                sellerAvatar.text = model.status
                // Color.parseColor throws IllegalArgumentException when statusColor is not a
                // colour string such as "#RRGGBB".
                sellerAvatar.setTextColor(Color.parseColor(model.statusColor))

                // The lambda captures this bind's model, so each rebind installs a listener for
                // the row's current record.
                rootLayout.setOnClickListener {
                    listener.orderDetail(holder.fragment, model)
                }
            }
        }
    }
}
