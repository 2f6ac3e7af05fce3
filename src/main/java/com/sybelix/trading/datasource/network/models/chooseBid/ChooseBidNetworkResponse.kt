/*
 * Top level of the bid listing reply; unlike the cancel reply, "data" is a JSON array, so each
 * ChooseBidData element maps to one list entry.
 */
package com.sybelix.trading.datasource.network.models.chooseBid

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChooseBidNetworkResponse(
    @Expose @SerializedName("data") val data: List<ChooseBidData>,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
