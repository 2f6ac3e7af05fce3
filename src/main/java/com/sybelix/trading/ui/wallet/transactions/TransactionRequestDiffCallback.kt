/*
 * Tells DiffUtil how to match old and new transaction requests when paged data is resubmitted,
 * using equality for both identity and contents.
 */
package com.sybelix.trading.ui.wallet.transactions

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionRequestDomain

class TransactionRequestDiffCallback : DiffUtil.ItemCallback<WalletTransactionRequestDomain>() {
    override fun areItemsTheSame(
        oldItem: WalletTransactionRequestDomain,
        newItem: WalletTransactionRequestDomain
    ): Boolean {
        // Only requests that are equal as a whole count as the same row.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: WalletTransactionRequestDomain,
        newItem: WalletTransactionRequestDomain
    ): Boolean {
        // DiffUtil calls this only after areItemsTheSame returned true, so here it is always true.
        return oldItem == newItem
    }

}
