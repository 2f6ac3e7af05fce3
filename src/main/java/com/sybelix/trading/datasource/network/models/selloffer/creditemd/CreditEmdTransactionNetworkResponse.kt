/*
 * Reply to the credit-EMD request: a status string, a numeric statusCode and a message travel
 * alongside a data payload.
 */
package com.sybelix.trading.datasource.network.models.selloffer.creditemd

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreditEmdTransactionNetworkResponse(
    @SerializedName("data") @Expose var data: Data,
    @SerializedName("message") @Expose var message: String,
    @SerializedName("status") @Expose var status: String,
    @SerializedName("statusCode") @Expose var statusCode: Int
)
