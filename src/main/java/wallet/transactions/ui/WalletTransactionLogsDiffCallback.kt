package wallet.transactions.ui

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionLogsDomain

class WalletTransactionLogsDiffCallback : DiffUtil.ItemCallback<WalletTransactionLogsDomain>() {
    override fun areContentsTheSame(
        oldItem: WalletTransactionLogsDomain,
        newItem: WalletTransactionLogsDomain
    ): Boolean {
        // Relies on data-class equality, comparing every property of the log.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: WalletTransactionLogsDomain,
        newItem: WalletTransactionLogsDomain
    ): Boolean {
        // Two logs count as the same item only when all their properties match, so distinct logs
        // of equal amount are diffed as separate rows.
        return oldItem == newItem
    }

}
