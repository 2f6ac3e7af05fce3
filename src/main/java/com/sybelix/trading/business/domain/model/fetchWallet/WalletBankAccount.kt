package com.sybelix.trading.business.domain.model.fetchWallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bank account linked to the wallet; toBankAccountId is the id sent when money goes to it.
 */
@Parcelize
data class WalletBankAccount(
    val accountHolderName: String,
    val bankName: String,
    val branch: String,
    val accountNumber: String,
    val ifsc: String,
    val location: String,
    val toBankAccountId: String
) : Parcelable
