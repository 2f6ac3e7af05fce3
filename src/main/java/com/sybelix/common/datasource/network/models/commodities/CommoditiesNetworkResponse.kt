package com.sybelix.common.datasource.network.models.commodities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Commodities list reply: every commodity and the frequently traded ones, beside the status fields. */
@Keep
data class CommoditiesNetworkResponse(
    @Expose
    @SerializedName("data") val data: Data,
    @Expose
    @SerializedName("message") val message: String,
    @Expose
    @SerializedName("status") val status: String,
    @Expose
    @SerializedName("statusCode") val statusCode: Int
)
