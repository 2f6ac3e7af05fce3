/*
 * Adapts LogsDomain entries into deduction rows that carry an optional invoice action.
 * onCreateViewHolder inflates the deduction layout and builds a
 * ListItemTransactionDeductionBinding from five required text views. If any view is absent it
 * throws with that view's resource name. onBindViewHolder fills the description, note, signed
 * rupee amount and local time, colours the amount by its sign, and shows or hides the invoice text
 * for each entry. Taps on that text go to the TransactionActionListener passed in, reached through
 * the holder's reference back to this adapter.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.logs.domain.LogsDomain
import com.sybelix.trading.R.color as ColorRes
import com.sybelix.trading.R.layout as LayoutIds
import com.sybelix.trading.R.id as ViewIds
import com.sybelix.trading.databinding.ListItemTransactionDeductionBinding

class TransactionDeductionAdapter(
    val context: Context,
    private val items: List<LogsDomain>,
    val listener: TransactionActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is not consulted; every row is built from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.list_item_transaction_deduction, parent, false)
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
                        id = ViewIds.tv_download_invoice
                        val invoiceView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (invoiceView != null) {
                            // A holder is returned only when all five lookups succeed, and the
                            // root must be a MaterialCardView or the cast throws a
                            // ClassCastException.
                            return TransactionViewHolder(
                                this,
                                ListItemTransactionDeductionBinding(
                                    view as MaterialCardView,
                                    amountView,
                                    descriptionView,
                                    titleView,
                                    timeView,
                                    invoiceView,
                                    1
                                )
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which returns only TransactionViewHolder
        // instances or throws.
        val viewHolder = holder as TransactionViewHolder
        val data = items[position]
        val adapter = viewHolder.adapter
        with(viewHolder.binding) {
            subtitleText.text = data.description
            noteText.text = data.note
            // For sign "+", the amount shows as "+" followed by formatRupees of the amount, with
            // no space between them.
            titleText.text =
                "${data.amountSign}${
                    CommonUtils.formatRupees(
                        data.amount
                    )
                }"
            dateText.text = CommonUtils.toLocalTimeText(
                data.createdAt
            )

            // This has no branch for other signs, so for such an entry the text colour is left as
            // it was.
            when (data.amountSign) {
                "-" -> titleText.setTextColor(
                    ContextCompat.getColor(
                        adapter.context,
                        ColorRes.reject
                    )
                )

                "+" -> titleText.setTextColor(
                    ContextCompat.getColor(
                        adapter.context,
                        ColorRes.accept
                    )
                )
            }
            // Visibility and the click listener are set on every bind, so a recycled row
            // does not keep them for items without an invoice.
            if (data.isInvoiceAvailable) {
                // The invoice action lives on the same text view that the click listener is
                // attached to. onActionClicked takes no arguments, so the listener is not told
                // which entry's row was tapped.
                amountText.visibility = View.VISIBLE
                // The tap goes to the screen's listener, which downloads the invoice.
                amountText.setOnClickListener { adapter.listener.onActionClicked() }
            } else {
                amountText.visibility = View.GONE
                amountText.setOnClickListener(null)
            }
        }
    }
}
