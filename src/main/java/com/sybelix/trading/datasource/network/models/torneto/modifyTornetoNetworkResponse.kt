/*
 * Wraps a single mTorneToData record together with the server's message, its status text and its
 * numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.torneto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so that Gson can build it by reflection.
 */
@Keep
data class modifyTornetoNetworkResponse (
    @Expose @SerializedName("data") val data : mTorneToData,
    @Expose @SerializedName("message") val message : String,
    @Expose @SerializedName("status") val status : String,
    @Expose @SerializedName("statusCode") val statusCode : Int
)
