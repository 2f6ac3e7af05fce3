/*
 * Gson fills this from the cancel-sell-offer reply by matching each field to its JSON key, and the
 * nested data object carries the outcome.
 */
package com.sybelix.trading.datasource.network.models.selloffer.cancelsell

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CancelSellOfferNetworkResponse (

    @SerializedName("status") @Expose val status: String,
    @SerializedName("message") @Expose val message: String,
    @SerializedName("statusCode") @Expose val statusCode: Int,
    @SerializedName("data") @Expose val data: NetworkData
)
