package com.sybelix.trading.datasource.network.models.seller

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Envelope for the seller list; data holds SellerData entries, each wrapping records.
 */
@Keep
data class SellerListResponse(
    @a
    @c("data")
    val data: List<SellerData>,
    @a
    @c("message")
    val message: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("statusCode")
    val statusCode: Int
)
