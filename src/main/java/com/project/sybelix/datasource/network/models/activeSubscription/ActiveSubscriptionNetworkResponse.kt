/*
 * Wraps a subscription reply in an envelope of message, status text and status code. Only the data
 * field is declared nullable, so callers must handle it being absent.
 */
package com.project.sybelix.datasource.network.models.activeSubscription

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ActiveSubscriptionNetworkResponse(
    @Expose @SerializedName("data") val data: ActiveSubscriptionResponseData?,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
