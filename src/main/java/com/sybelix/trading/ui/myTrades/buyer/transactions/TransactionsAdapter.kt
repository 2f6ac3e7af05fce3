/*
 * Binds a list of transaction records to rows showing the description, reference number, signed
 * amount, status and local time. Colours come from the amount sign and the status text. Records
 * whose mode is "Razorpay" swap the reference title for a string resource and hide the number.
 * Each view holder saves its layout's default colours and title when it is created, so a reused
 * row can restore whatever a previous record changed.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import app.ui.binding.TransactionRequestItemBinding
import app.logs.domain.TransactionDataDomain
import com.sybelix.trading.R.color as ColorRes
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds

/**
 * The list is read only by position and size, and there is a single view type, so every row uses
 * the same layout.
 */
class TransactionsAdapter(private val context: Context, private val dataSet: List<TransactionDataDomain>) : RecyclerView.Adapter<TransactionsAdapter.TransactionSummaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionSummaryViewHolder {
        // The row is inflated against the parent for layout parameters but not attached, because
        // RecyclerView adds rows itself.
        val binding = TransactionRequestItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                LayoutRes.list_item_bank_transaction, parent, false
            )
        )

        return TransactionSummaryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionSummaryViewHolder, position: Int) {
        holder.setData(dataSet[position])
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    inner class TransactionSummaryViewHolder(private val binding: TransactionRequestItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These defaults are read from the freshly inflated layout before any setData call, so a
         * later fallback branch restores the original look rather than a colour left by an earlier
         * record.
         */
        private val defaultAmountColors = binding.amountText.textColors
        private val defaultStatusColors = binding.statusText.textColors
        private val defaultReferenceTitle = binding.referenceNumberTitleText.text

        fun setData(data: TransactionDataDomain) = with(binding) {
            binding.referenceTitleText.text = data.description

            val referenceNumber = data.referenceNumber
            binding.referenceNumberText.text = referenceNumber

            // Without an amount the amount field is hidden
            val amount = data.amount
            if (amount != null) {
                // The sign is put in front of the formatted value as it is; a sign of "+" gives
                // "+" followed by the rupee text.
                val moneyString = data.amountSign + CommonUtils.formatRupees(amount)
                binding.amountText.text = moneyString
                binding.amountText.visibility = View.VISIBLE
            } else {
                // View holders are reused, so the amount is made visible again when a later row
                // has one.
                binding.amountText.visibility = View.GONE
            }

            val status = data.transactionStatus
            binding.statusText.text = status

            var time = data.createdAt
            binding.timeText.text = CommonUtils.toLocalTimeText(time)

            // Only an exact "-" or "+" gets a colour, and any other sign resets to the defaults.
            // The colour is set even when the amount is hidden.
            val isNegative = data.amountSign == "-"

            if (isNegative) {
                binding.amountText.setTextColor(ContextCompat.getColor(context, ColorRes.reject))
            } else if (data.amountSign == "+") {
                binding.amountText.setTextColor(ContextCompat.getColor(context, ColorRes.accept))
            } else {
                binding.amountText.setTextColor(defaultAmountColors)
            }

            // The match is exact and case-sensitive, so "success" or "SUCCESS" falls to the
            // default colours.
            when (status) {
                "Rejected" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.reject))
                }
                "Success" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.accept))
                }
                "Verifying" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.carrotOrange))
                }

                "Pending" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.carrotOrange))
                }
                "Approved" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.accept))
                }
                "Failed" -> {
                    binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.reject))
                }
                else -> {
                    binding.statusText.setTextColor(defaultStatusColors)
                }
            }

            // Both branches set the title and the visibility, so a row reused after a "Razorpay"
            // record shows the number again.
            if (data.mode == "Razorpay") {
                binding.referenceNumberTitleText.text = context.getString(StringIds.razorpay)
                binding.referenceNumberText.visibility = View.GONE
            } else {
                binding.referenceNumberTitleText.text = defaultReferenceTitle
                binding.referenceNumberText.visibility = View.VISIBLE
            }
        }

    }
}
