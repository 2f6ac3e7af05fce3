package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bank account chosen for a sell offer's payouts, passed on to the EMD wallet screen.
 */
@Parcelize
data class BankAccountDetails(
    val bankName: String,
    val accountNumber: String,
    val accountHolderName: String,
    val branch: String,
    val businessId: String,
    val ifsc: String,
    val isVerified: Boolean?
) : Parcelable
