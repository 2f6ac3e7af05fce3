/*
 * Binds wallet transaction requests from paged data into rows of a RecyclerView.
 * onCreateViewHolder inflates the same row layout for every position. onBindViewHolder fills in
 * the description, reference number, signed rupee amount, local time and status, then colors the
 * status and the amount. Status colors come from comparing the status text with strings resolved
 * from the given context, and TransactionRequestDiffCallback matches rows when new page data is
 * submitted.
 */
package com.sybelix.trading.ui.wallet.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.trading.R.color as ColorRes
import app.resources3.StringIds
import app.ui.binding.TransactionRequestItemBinding
import com.sybelix.common.business.domain.utils.CommonUtils.toLocalTimeText
import com.sybelix.common.business.domain.utils.CommonUtils.toRupeeFormat
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionRequestDomain

/**
 * The context resolves the status strings and the colors; the fragment passes requireContext().
 */
class TransactionRequestAdapter(val context: Context) :
    PagingDataAdapter<WalletTransactionRequestDomain, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * Kept in the companion so it already exists when the superclass constructor receives it.
         */
        val diffCallback: DiffUtil.ItemCallback<WalletTransactionRequestDomain> =
            TransactionRequestDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TransactionViewHolder.
        val viewHolder = holder as TransactionViewHolder
        val item = getItem(position)
        // getItem can return null for a placeholder that is not loaded yet; such a row is left
        // untouched.
        item?.let {
            with(viewHolder) {
                binding.referenceTitleText.text = item.description
                binding.referenceNumberText.text = item.referenceNumber
                // For example, sign "+" followed by the text from toRupeeFormat, joined with no
                // space between them.
                binding.amountText.text =
                    StringBuilder().append(item.amountSign).append(item.amount.toRupeeFormat()).toString()
                binding.timeText.text = item.createdAt.toLocalTimeText()
                binding.statusText.text = item.transactionStatus
                // Pending and verifying use carrotOrange, approved and completed use accept, and
                // failed uses reject; any other status leaves the text color as it was.
                if (item.transactionStatus == context.getString(StringIds.pending)) {
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.carrotOrange
                        )
                    )
                } else if (item.transactionStatus == context.getString(StringIds.approved)) {
                    binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.accept))
                } else if (item.transactionStatus == context.getString(StringIds.verifying)) {
                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.carrotOrange
                        )
                    )
                } else if (item.transactionStatus == context.getString(StringIds.completed)) {
                    binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.accept))
                } else if (item.transactionStatus == context.getString(StringIds.failed)) {
                    binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.reject))
                }

                // Only an exact "-" or "+" sets a color; any other sign keeps the amount's
                // previous color.
                if (item.amountSign == "-")
                    binding.amountText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.reject
                        )
                    )
                else if (item.amountSign == "+")
                    binding.amountText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes.accept
                        )
                    )
                // The title is hidden for a null reference and shown for any other.
                if (item.referenceNumber == null) {
                    // INVISIBLE keeps the title's space, so rows with and without a reference keep
                    // the same layout.
                    binding.referenceNumberTitleText.visibility = View.INVISIBLE
                } else {
                    binding.referenceNumberTitleText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * viewType is ignored because every row uses one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TransactionRequestItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
        )
        return TransactionViewHolder(this, binding)
    }
}
