package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Response envelope for the sell offer list; data is a list of pages, each carrying records and a
 * total.
 */
@Keep
data class SellOfferListNetworkResponse(
    @a
    @c("data")
    val data: List<SellOfferPaginationData>,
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
