/*
 * One wallet transaction request as decoded by Gson, carrying its status text and an optional
 * referenceNumber.
 */
package com.sybelix.trading.datasource.network.models.walletTransactionlogs

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * amount is Long, not Double as in WalletRecordNetworkData, so a fractional JSON amount fails to
 * parse.
 */
@Keep
data class WalletTransactionRequestRecord(

    @Expose
    @SerializedName("description")
    val description: String,

    @Expose
    @SerializedName("createdAt")
    val createdAt: String,

    @Expose
    @SerializedName("amount")
    val amount: Long,

    @Expose
    @SerializedName("amountSign")
    val amountSign: String,

    @Expose
    @SerializedName("transactionStatus")
    val transactionStatus: String,

    @Expose
    @SerializedName("referenceNumber")
    val referenceNumber: String?
)
