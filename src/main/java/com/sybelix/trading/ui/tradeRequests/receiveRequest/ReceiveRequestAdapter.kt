/*
 * Binds paged trade-request records into list rows, filling in the id, company, city, price,
 * quantity, dates, status, commodity and a type badge. onCreateViewHolder stores the status view's
 * original text colors in its tag. onBindViewHolder then colors that view by status and restores
 * the stored colors for any status it does not list, so a recycled row does not keep the previous
 * record's color. Row clicks carry the bound record to the holder's listener, and
 * ReceiveRequestDiffCallback decides which rows changed.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Records
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.ui.tradeRequestBuyer.TradeRequestStatus
import app.ui.binding.ListItemTradeRequestBinding
import com.sybelix.trading.R

class ReceiveRequestAdapter(val onClickListener: ReceiveRequestCallback,val context: Context) : PagingDataAdapter<Records, ReceiveRequestViewHolder>(diffCallback){
    override fun onBindViewHolder(holder: ReceiveRequestViewHolder, position: Int) {
        // A null item, such as a Paging placeholder that has not loaded yet, skips all binding and
        // leaves the row's views as they were.
        getItem(position)?.apply record@{
            holder.binding.apply {
                // Prefers the unique id for display and falls back to the numeric id when it is
                // null.
                uniqueId?.let{
                    companyTv.text = "${root.context.getString(R.string.id)} $it"
                }?:let{
                    companyTv.text = "${root.context.getString(R.string.id)} $id"
                }
                authorTv.text = companyName
                labelTv.text = city
                // For example, priceperunit 50 and measurementunit "kg" shows the rupee string
                // followed by "50/kg".
                quantityDtlTv.text = "${root.context.getString(R.string.rupee)}${priceperunit}/${measurementunit}"
                locationNameTv.text = "${root.context.getString(R.string.quantity)} $quantity $measurementunit"
                statusTv.text = CommonUtils.formatDate(createdAt)
                timeStampTv.text = CommonUtils.formatTimeStamp(updatedAt)
                quantityTv.text = status
                // Shows the commodity as "name - variant".
                idTv.text = "${commodityname} - ${commodityVariantname}"
                viewTypeButton.text=type
                // Only the exact text "Buy Request" gets the invited color; any other type,
                // including null, gets the reject color.
                val color = when(type){
                    "Buy Request"-> ContextCompat.getColor(root.context,R.color.invited)
                    else-> ContextCompat.getColor(root.context,R.color.reject)
                }
                viewTypeButton.setBackgroundColor(color)
                // The record label is needed because, inside binding.apply, this refers to the
                // binding rather than the record; 26 is passed through as given.
                root.setOnClickListener(MultiActionClickListener(26,holder.listener,this@record))
                // Statuses not listed here get the text color the view had when it was created.
                when (status) {
                    // A status is matched by its label text, so a null status or any unlisted
                    // label falls to the else branch.
                    TradeRequestStatus.INVAILD.label,TradeRequestStatus.CANCELLED.label,TradeRequestStatus.REJECTED.label ->  quantityTv.setTextColor(ContextCompat.getColor(holder.listener.context,R.color.reject))
                    TradeRequestStatus.SHIPMENT_REVIEW.label -> quantityTv.setTextColor(ContextCompat.getColor(holder.listener.context,
                        R.color.havelockBlue))
                    TradeRequestStatus.ACCEPTED.label,TradeRequestStatus.APPROVED.label->quantityTv.setTextColor(ContextCompat.getColor(holder.listener.context,
                        R.color.accept))
                    TradeRequestStatus.INSUFFICIENT_EMD.label -> quantityTv.setTextColor(ContextCompat.getColor(holder.listener.context,
                        R.color.reject))
                    TradeRequestStatus.AWAITING_RESPONSE.label ->   quantityTv.setTextColor(ContextCompat.getColor(holder.listener.context,
                        R.color.carrotOrange))
                    else -> (quantityTv.tag as? ColorStateList)?.let { quantityTv.setTextColor(it) }
                }
            }
        }
    }


    companion object {
        /**
         * One callback instance is shared by every adapter, since it holds no state.
         */
        private val diffCallback = ReceiveRequestDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiveRequestViewHolder {
        val binding =
            ListItemTradeRequestBinding.inflate(LayoutInflater.from(parent.context), parent)
        // These are the colors from inflation, saved before any bind changes them; the else branch
        // in onBindViewHolder reads them back.
        binding.quantityTv.tag = binding.quantityTv.textColors
        return ReceiveRequestViewHolder(this, binding)
    }
}
