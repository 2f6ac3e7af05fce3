/*
 * Add-money request body, made up of the target bank account id, business id, a Long amount and a
 * payment reference.
 */
package com.sybelix.trading.datasource.network.models.walletDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson fills and reads by
 * reflection.
 */
@Keep
data class WalletAddMoneyRequest(

    @Expose
    @SerializedName("toBankAccountId")
    val toBankAccountId: String,

    @Expose
    @SerializedName("businessId")
    val businessId: String,

    @Expose
    @SerializedName("amountToPay")
    val amountToPay: Long,

    @Expose
    @SerializedName("paymentReference")
    val paymentReference: String

)
