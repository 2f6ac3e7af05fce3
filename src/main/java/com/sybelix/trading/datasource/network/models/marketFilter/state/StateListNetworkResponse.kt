/*
 * Gson model for the state list reply envelope: the data array becomes StateListNetworkData items,
 * alongside message, status text and a numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.marketFilter.state

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class StateListNetworkResponse(
    @SerializedName("data")
    @Expose
    val `data`: List<StateListNetworkData>,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
