/*
 * Holds one page of sell offers: the records on that page and the total count the server reports.
 */
package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing this class, so reflective JSON parsing can
 * still find its fields.
 */
@Keep
data class SellOfferPaginationData(
    @Expose
    @SerializedName("records")
    val records: List<SellOfferListNetworkData>,
    @Expose
    @SerializedName("total")
    val total: Int
)
