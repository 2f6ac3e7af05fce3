/*
 * Shows paged transactions in a RecyclerView. Paging supplies the items, and
 * TRANSACTION_COMPARATOR lets it diff pages. Each holder fills its four text views in bind, and
 * its click listener looks up the item at the tapped position and passes it to
 * OnItemClickListener.
 */
package com.project.sybelix.ui.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.transactionList.TransactionPlan

/**
 * Pages the user's transactions into list_item_transaction rows; a tap hands the row's plan to
 * the listener (the transaction list screen opens its details).
 */
class TransactionPagingAdapter(
    val isActive: Boolean,
    private val listener: OnItemClickListener
) : PagingDataAdapter<TransactionPlan, TransactionPagingAdapter.TransactionViewHolder>(TRANSACTION_COMPARATOR) {

    interface OnItemClickListener {
        fun onItemClick(data: TransactionPlan)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_transaction, parent, false))

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not yet loaded, and such a row is not
        // bound.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val product: TextView = view.findViewById(R.id.product_tv)
        private val transactionId: TextView = view.findViewById(R.id.transaction_id_tv)
        private val amount: TextView = view.findViewById(R.id.amount_tv)
        private val date: TextView = view.findViewById(R.id.time_tv)

        /**
         * The listener is set once per holder, not on each bind, so it reads the position at click
         * time.
         */
        init {
            view.setOnClickListener {
                // NO_POSITION occurs while a row is being removed or before layout; the tap is
                // then ignored.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    getItem(absoluteAdapterPosition)?.let { listener.onItemClick(it) }
                }
            }
        }

        fun bind(item: TransactionPlan) {
            product.text = item.product.orEmpty()
            // The unique id is preferred; without it the plain transaction id is shown, then empty
            // text.
            transactionId.text = item.transactionUniqueId ?: item.transactionId.orEmpty()
            amount.text = item.amount?.toString().orEmpty()
            date.text = item.dateCreated.orEmpty()
        }
    }

    companion object {
        private val TRANSACTION_COMPARATOR = object : DiffUtil.ItemCallback<TransactionPlan>() {
            // Rows count as the same transaction when their ids match, and are redrawn only when
            // equals reports a change.
            override fun areItemsTheSame(oldItem: TransactionPlan, newItem: TransactionPlan) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: TransactionPlan, newItem: TransactionPlan) = oldItem == newItem
        }
    }
}
