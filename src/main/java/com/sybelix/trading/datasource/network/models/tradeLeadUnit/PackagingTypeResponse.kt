package com.sybelix.trading.datasource.network.models.tradeLeadUnit

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of tradelead/packaging_types: the packaging types a trade lead may name.
 */
@Keep
data class PackagingTypeResponse(
    @Expose @SerializedName("data") val data: List<String>,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
