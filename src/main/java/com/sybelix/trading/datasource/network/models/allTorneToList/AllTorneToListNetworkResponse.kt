package com.sybelix.trading.datasource.network.models.allTorneToList

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The element type of data is ActivityTorneToListNetworkData, not AllTorneToListNetworkData. Its
 * non-null fields can still be null when keys are absent.
 */
@Keep
data class AllTorneToListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<ActivityTorneToListNetworkData>,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
