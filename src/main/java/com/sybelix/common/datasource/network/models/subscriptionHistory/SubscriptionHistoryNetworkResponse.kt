/*
 * Gson envelope for the subscription history reply, with a status, a status code and a message
 * around a list of history entries.
 */
package com.sybelix.common.datasource.network.models.subscriptionHistory

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The data key maps to a list, so each element of the JSON array decodes into one
 * SubscriptionHistoryData, in array order.
 */
@Keep
data class SubscriptionHistoryNetworkResponse(
    @SerializedName("data")
    @Expose
    val data: List<SubscriptionHistoryData>,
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
