/*
 * Binds paged Records into sent-request list rows. Each field is formatted into text, the type
 * button is colored by request type, and the status label is colored by status.
 * RecordsDiffCallback lets PagingDataAdapter work out row changes by id. The holder's callback
 * supplies the context used for status colors and the listener that row clicks go to.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter

import com.sybelix.trading.databinding.ListItemSentRequestBinding

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import com.sybelix.trading.ui.myTorneToDetail.TorneToStatus

import com.sybelix.trading.R

class SentRequestsAdapter(
    val listener: SendRequestCallback,
    val context: Context
) : PagingDataAdapter<Records, SendRequestViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = RecordsDiffCallback()
    }

    override fun onBindViewHolder(holder: SendRequestViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholder positions that are not loaded yet, and such rows
        // keep whatever text and listener they were last bound with.
        if (item != null) {
            // Without a unique id the raw id is shown, with no space after the label.
            item.uniqueId?.let {
                holder.binding.companyTv.text = holder.binding.rootView.context.getString(R.string.id) + " " + it
            } ?: kotlin.run {
                holder.binding.companyTv.text =
                    holder.binding.rootView.context.getString(R.string.id) + item.id
            }
            holder.binding.authorTv.text = item.companyName
            holder.binding.titleTv.text = item.direction
            // With priceperunit 250 and measurementunit kg, this builds the rupee string followed
            // by 250/kg.
            holder.binding.labelTv.text =
                buildString {
                    append(holder.binding.rootView.context.getString(R.string.rupee))
                    append(item.priceperunit)
                    append('/')
                    append(item.measurementunit)
                }
            holder.binding.quantityDtlTv.text =
                buildString {
                    append(holder.binding.rootView.context.getString(R.string.quantity))
                    append(' ')
                    append(item.quantity)
                    append(' ')
                    append(item.measurementunit)
                }
            // statusTv gets the formatted creation date, while quantityTv on the next line gets
            // the status text that is colored below.
            holder.binding.statusTv.text = CommonUtils.formatDate(item.createdAt)
            holder.binding.quantityTv.text = item.status
            holder.binding.detailTv.text = CommonUtils.formatText(item.city)
            holder.binding.totalPriceTv.text =
                buildString {
                    append(item.commodityname)
                    append(" - ")
                    append(item.commodityVariantname)
                }
            holder.binding.viewTypeButton.text = item.type
            // Only the exact type string "Buy Request" gets the invited color; any other type,
            // including null, gets the reject color.
            holder.binding.viewTypeButton.setBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.rootView.context,
                    if(item.type=="Buy Request") R.color.invited else R.color.reject)
            )
            val adapter = holder.callback
            val status = item.status
            val isStatusRejectedOrInvalid =
                status == TorneToStatus.REJECTED.label || status == TorneToStatus.INVAILD.label
            // The first matching branch wins and statuses are compared by label string. Rejected,
            // invalid, cancelled and insufficient EMD all map to reject, accepted and approved map
            // to accept, and unmatched statuses yield null.
            val statusColor = when {
                isStatusRejectedOrInvalid -> R.color.reject
                status == TorneToStatus.SHIPMENT_REVIEW.label -> R.color.havelockBlue
                status == TorneToStatus.ACCEPTED.label -> R.color.accept
                status == TorneToStatus.CANCELLED.label -> R.color.reject
                status == TorneToStatus.INSUFFICIENT_EMD.label -> R.color.reject
                status == TorneToStatus.APPROVED.label -> R.color.accept
                status == TorneToStatus.AWAITING_RESPONSE.label -> R.color.carrotOrange
                else -> null
            }
            // Unknown statuses get the text color the view had when it was created.
            if (statusColor != null) {
                holder.binding.quantityTv.setTextColor(
                    ContextCompat.getColor(adapter.context, statusColor)
                )
            } else (holder.binding.quantityTv.tag as? ColorStateList)?.let { holder.binding.quantityTv.setTextColor(it) }

            // The listener is set again on every bind so the lambda captures this position's
            // current item rather than one from an earlier bind of a recycled row. It passes the
            // target trade lead id, the type, the whole record and its id.
            holder.binding.rootView.setOnClickListener {
                adapter.listener.onSendRequest(item.toTradeLeadId, item.type, item, item.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendRequestViewHolder {
        val binding = ListItemSentRequestBinding.inflate(LayoutInflater.from(parent.context), parent)
        // These colors are captured before any bind changes them. The null branch of the status
        // color in onBindViewHolder reads them back from the tag so a recycled row does not keep
        // the previous item's color.
        binding.quantityTv.tag = binding.quantityTv.textColors
        return SendRequestViewHolder(this, binding)
    }
}
