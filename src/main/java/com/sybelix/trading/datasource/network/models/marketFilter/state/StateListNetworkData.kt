/*
 * Gson model for one state entry of a JSON list, mapping the key _id to id and state to state.
 */
package com.sybelix.trading.datasource.network.models.marketFilter.state

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class StateListNetworkData(
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("state")
    @Expose
    val state: String
)
