/*
 * Binds paged buyer trade records into list rows. onCreateViewHolder inflates a single row layout,
 * whatever the view type, and wraps it in a BuyerTradeViewHolder. onBindViewHolder then fills that
 * holder's text fields from the Records item at the position. The PagingDataAdapter relies on the
 * shared RecordDiffCallback in the companion to decide which rows changed between pages. Each
 * bound row's container gets a MultiActionClickListener carrying the record and this adapter.
 */
package com.sybelix.trading.ui.myTrades.buyer

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.myTrade.buy.Records
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds

class BuyerTradeAdapter(
    context: Context,
    val listener: BuyerTradeFilter
) : PagingDataAdapter<Records, RecyclerView.ViewHolder>(
    diffCallback
) {
    /**
     * viewType is ignored, so every row uses the same layout; attachToRoot is false because
     * RecyclerView attaches the row itself, while parent still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                LayoutRes.list_item_buyer_seller,
                parent, false
            )
        return BuyerTradeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BuyerTradeViewHolder
        // instances.
        val h = holder as BuyerTradeViewHolder
        val item = getItem(position)
        // getItem can return null for a position whose page is not loaded yet; the holder's views
        // are then left as they were.
        if (item != null) {
            // The id line is the localized StringIds.id prefix followed directly by uniqueId, with
            // no separator added here.
            h.idText3.setText("${h.itemView.context.getString(StringIds.id)}${item.uniqueId}")
            h.labelText2.setText("${item.commodityName} - ${item.variantName}")
            h.companyText2.setText(item.sellerName)
            h.companyText4.setText(item.buyerName)
            h.sellerText4.setText(CommonUtils.toLocalTimeText(item.createdAt))
            // Price per unit is shown in rupees against the trade unit, for example pricePerUnit
            // 2500 and tradeQuantityUnit "kg" give "₹2500 / kg".
            h.companyText6.setText("₹${item.pricePerUnit} / ${item.tradeQuantityUnit}")
            h.quantityText3.setText("${item.tradeQuantity} ${item.tradeQuantityUnit}")
            h.companyText5.setText(item.shippingAddress)
            h.companyText3.setText(item.commodityLocation)
            h.totalCommodityPriceText.setText(CommonUtils.formatRupees(item.commodityPrice))
            h.emdText.setText(CommonUtils.formatRupees(item.emd))
            h.statusText.setText(item.status)
            // Color.parseColor throws IllegalArgumentException when statusColor is not a color
            // string such as "#RRGGBB".
            h.statusText.setTextColor(Color.parseColor(item.statusColor))
            // A new listener is built on every bind so that a recycled holder carries the record
            // it currently shows.
            h.buyerContainer.setOnClickListener(
                MultiActionClickListener(
                    clickAction = 9,
                    secondArg = this,
                    firstArg = item
                )
            )


        }
    }

    companion object {
        /**
         * One diff callback instance is shared by every adapter created from this class.
         */
        val diffCallback = RecordDiffCallback()
    }
}
