package com.sybelix.trading.ui.wallet.walletDetails

import android.content.Intent
import android.view.View

/**
 * viewId chooses the action: 0 starts adding money and any other value opens the withdrawal
 * screen.
 */
class WalletDetailsClickListener(private val fragment: WalletDetailsFragment, private val viewId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (viewId) {
            0 -> {
                fragment.requireActivity()
                    .startActivity(Intent(fragment.requireContext(), AddMoneyActivity::class.java).apply {
                        // Sends the fragment's selected bank account under the "BankName" key, so
                        // AddMoneyActivity has to read that same key.
                        putExtra("BankName", fragment.selectedBankAccount)
                    })
            }

            else -> {
                fragment.requireActivity()
                    .startActivity(Intent(fragment.requireContext(), WithdrawMoneyActivity::class.java))
            }
        }
    }
}
