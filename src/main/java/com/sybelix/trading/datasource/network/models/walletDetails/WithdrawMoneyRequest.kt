/*
 * Withdrawal request body using the same toBankAccountId, businessId and amountToPay keys as the
 * add-money request, but with no payment reference.
 */
package com.sybelix.trading.datasource.network.models.walletDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WithdrawMoneyRequest(

    @Expose
    @SerializedName("toBankAccountId")
    val toBankAccountId: String,

    @Expose
    @SerializedName("businessId")
    val businessId: String,

    @Expose
    @SerializedName("amountToPay")
    val amountToPay: Long

)
