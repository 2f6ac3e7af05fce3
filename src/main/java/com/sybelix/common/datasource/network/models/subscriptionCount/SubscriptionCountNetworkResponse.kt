/*
 * Gson envelope for the subscription-count reply, with a status, a status code and a message
 * wrapped around one Data object.
 */
package com.sybelix.common.datasource.network.models.subscriptionCount

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the fields of Data, all four fields here are declared non-null.
 */
@Keep
data class SubscriptionCountNetworkResponse(
    @SerializedName("data")
    @Expose
    val data: Data,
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
