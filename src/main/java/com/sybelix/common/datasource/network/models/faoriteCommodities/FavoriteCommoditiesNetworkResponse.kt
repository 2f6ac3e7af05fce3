/*
 * Top level of the favourites JSON reply, carrying a list of Data commodities together with status
 * text, message and a numeric status code.
 */
package com.sybelix.common.datasource.network.models.faoriteCommodities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FavoriteCommoditiesNetworkResponse(
    @Expose
    @SerializedName("data") val data: List<Data>,
    @Expose
    @SerializedName("message") val message: String,
    @Expose
    @SerializedName("status") val status: String,
    @Expose
    @SerializedName("statusCode") val statusCode: Int
)
