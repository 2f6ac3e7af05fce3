/*
 * Holds one wallet transaction-log entry decoded by Gson, with amount as a Double and its sign
 * carried apart in amountSign.
 */
package com.sybelix.trading.datasource.network.models.walletTransactionlogs

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletRecordNetworkData(

    @Expose
    @SerializedName("amount")
    val amount: Double,

    @Expose
    @SerializedName("description")
    val description: String,

    @Expose
    @SerializedName("note")
    val note: String,

    @Expose
    @SerializedName("createdAt")
    val createdAt: String,

    @Expose
    @SerializedName("amountSign")
    val amountSign: String
)
