package com.sybelix.trading.ui.wallet.transactions

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionRequestDomain

/**
 * Lets paging work out which rows changed between two snapshots of the request list.
 */
class TransactionRequestDiffCallback : DiffUtil.ItemCallback<WalletTransactionRequestDomain>() {
    override fun areItemsTheSame(
        oldItem: WalletTransactionRequestDomain,
        newItem: WalletTransactionRequestDomain
    ): Boolean {
        // Two requests with the same amount count as the same row, even if they differ otherwise.
        return oldItem.amount == newItem.amount
    }

    override fun areContentsTheSame(
        oldItem: WalletTransactionRequestDomain,
        newItem: WalletTransactionRequestDomain
    ): Boolean {
        // Relies on the model's equals to decide whether a matched row needs rebinding.
        return oldItem == newItem
    }

}
