/*
 * Shows a seller's transaction requests as list rows, each with description, reference number,
 * signed amount, status and creation time. onBindViewHolder fills a row from the list element at
 * its position and tints the amount by its sign and the status by its text. Each holder captures
 * its views' original text colours when created, so a recycled row whose sign or status matches no
 * case gets those colours back instead of a previous row's tint.
 */
package com.sybelix.trading.ui.myTrades.seller.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.logs.domain.TransactionDataDomain
import com.sybelix.trading.R.color as ColorRes
import app.ui.binding.TransactionRequestItemBinding
import com.sybelix.common.business.domain.utils.CommonUtils

/**
 * The adapter holds no mutable state and never copies or watches dataSet, so a changed list needs
 * a new adapter.
 */
class SellerTransactionAdapter(val context: Context, private val dataSet: List<TransactionDataDomain>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TransactionViewHolder(this, TransactionRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    class TransactionViewHolder(val adapter: SellerTransactionAdapter, val binding: TransactionRequestItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the freshly inflated layout, before any binding has tinted the view.
         */
        val defaultAmountColors = binding.amountText.textColors
        val defaultStatusColors = binding.statusText.textColors
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as TransactionViewHolder)) {
            val item = dataSet[position]
            binding.referenceTitleText.text = item.description
            binding.referenceNumberText.text = item.referenceNumber

            // The sign is put in front of the formatted amount and later chooses the amount
            // colour.
            val sign = item.amountSign
            // A null amount hides the field. A non-null one must also un-hide it, because a
            // recycled holder may have been hidden by an earlier row.
            item.amount?.let {
                val formattedAmount = "${sign}${CommonUtils.formatRupees(it)}"
                binding.amountText.text = formattedAmount
                binding.amountText.isGone = false
            } ?: run {
                binding.amountText.isGone = true
            }
            val status = item.transactionStatus
            binding.statusText.text = status
            binding.timeText.text = CommonUtils.toLocalTimeText(item.createdAt)

            // Only the exact strings "-" and "+" tint the amount. For example, sign "-" with
            // amount 500 shows "-" followed by formatRupees(500) in the reject colour.
            when (sign) {
                "-" -> {
                    binding.amountText.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.reject))
                }
                "+" -> {
                    binding.amountText.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.accept))
                }
                else -> binding.amountText.setTextColor(defaultAmountColors)
            }

            // Status is matched by exact, case-sensitive text. "Pending" and "Verifying" share one
            // colour, "Approved" and "Success" share another, and "Rejected" and "Failed" a third.
            when (status) {
                "Pending" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.carrotOrange))
                }

                "Verifying" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.carrotOrange))
                }

                "Approved" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.accept))
                }

                "Rejected" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.reject))
                }

                "Success" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.accept))
                }

                "Failed" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.reject))
                }
                else -> binding.statusText.setTextColor(defaultStatusColors)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
