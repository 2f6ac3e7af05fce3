/*
 * Adapts a fixed list of LogsDomain entries into card rows, one per entry. onCreateViewHolder
 * inflates the bank transaction log layout and fills a ReceiptItemBinding from four required text
 * views. onBindViewHolder writes one entry's description, note, signed rupee amount and local time
 * into that binding. Each holder keeps a reference back to this adapter, and binding reaches the
 * context for colours through it.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ReceiptItemBinding
import app.logs.domain.LogsDomain
import com.sybelix.trading.R.color as ColorRes
import com.sybelix.trading.R.layout as LayoutIds
import com.sybelix.trading.R.id as ViewIds

class BankTransactionAdapter(
    val context: Context,
    private val items: List<LogsDomain>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.list_item_bank_transaction_log, parent, false)
        // Look up each child view in turn; the id of the first missing one is reported
        var id = ViewIds.amount_tv
        val amountView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
        if (amountView != null) {
            id = ViewIds.reference_description_tv
            val descriptionView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (descriptionView != null) {
                id = ViewIds.reference_title_tv
                val titleView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (titleView != null) {
                    id = ViewIds.time_tv
                    val timeView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (timeView != null) {
                        // The root is cast to MaterialCardView, so a layout with any other root
                        // type fails here with a ClassCastException rather than the
                        // NullPointerException below.
                        return TransactionDetailViewHolder(
                            this,
                            ReceiptItemBinding(
                                view as MaterialCardView,
                                amountView,
                                descriptionView,
                                titleView,
                                timeView,
                                0
                            )
                        )
                    }
                }
            }
        }
        // This is reached only when a lookup failed; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder either returns a TransactionDetailViewHolder
        // or throws.
        val viewHolder = holder as TransactionDetailViewHolder
        val data = items[position]
        val adapter = viewHolder.adapter
        with(viewHolder.binding) {
            dateText.text = data.description
            amountText.text = data.note
            // The sign is prefixed unchanged with no space, so an entry with sign "-" shows "-"
            // followed by the formatted rupee amount.
            titleText.text =
                "${data.amountSign}${CommonUtils.formatRupees(data.amount)}"
            statusText.text = CommonUtils.toLocalTimeText(
                data.createdAt
            )

            // Only "-" and "+" pick a colour (reject and accept); any other sign leaves the with
            // block early, so the text colour is not set on this bind.
            val colorRes: Int =
                when (data.amountSign) {
                    "-" -> ColorRes.reject
                    "+" -> ColorRes.accept
                    else -> return@with
                }

            titleText.setTextColor(
                ContextCompat.getColor(
                    adapter.context,
                    colorRes
                )
            )
        }
    }
}
