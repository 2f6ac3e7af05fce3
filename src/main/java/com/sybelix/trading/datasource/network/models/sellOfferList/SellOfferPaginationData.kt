package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * One page of sell offers; total is a separate count, not records.size.
 */
@Keep
data class SellOfferPaginationData(
    @a
    @c("records")
    val records: List<SellOfferListNetworkData>,
    @a
    @c("total")
    val total: Int
)
