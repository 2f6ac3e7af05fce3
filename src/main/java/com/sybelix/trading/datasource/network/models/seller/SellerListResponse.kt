/*
 * Holds the seller list reply. It uses the same envelope shape as the sell-offer reply: a list of
 * record blocks plus message, status text and numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.seller

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SellerListResponse(
    @Expose
    @SerializedName("data")
    val data: List<SellerData>,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
