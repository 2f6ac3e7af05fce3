/*
 * Models the checkout reply that Gson reads: a CheckOutData payload plus a message, a status text
 * and a numeric status code.
 */
package com.sybelix.listing.datasource.network.models.cartList.checkOut

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming these fields, so Gson's reflection still matches them to
 * the JSON keys.
 */
@Keep
data class CheckOutCartListingResponse(
    @Expose
    @SerializedName("data")
    val `data`: CheckOutData,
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
