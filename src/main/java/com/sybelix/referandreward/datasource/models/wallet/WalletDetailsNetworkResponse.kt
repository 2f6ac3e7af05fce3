package com.sybelix.referandreward.datasource.models.wallet

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wallet history response: one entry per wallet transaction of the user.
 */
@Keep
data class WalletDetailsNetworkResponse(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("statusCode") val statusCode: Int,
    @Expose @SerializedName("data") val data: List<WalletTransactionNetwork>
)

/** One wallet transaction as the server sends it. */
@Keep
data class WalletTransactionNetwork(
    @Expose @SerializedName("_id") val id: String,
    @Expose @SerializedName("amount") val amount: String,
    @Expose @SerializedName("transactionType") val transactionType: String,
    @Expose @SerializedName("transactionStatus") val transactionStatus: String,
    @Expose @SerializedName("note") val note: String,
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("redemptionId") val redemptionId: String?,
    @Expose @SerializedName("isActive") val isActive: Boolean,
    @Expose @SerializedName("isBlocked") val isBlocked: Boolean,
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("updatedAt") val updatedAt: String,
    @Expose @SerializedName("__v") val version: Int
)
