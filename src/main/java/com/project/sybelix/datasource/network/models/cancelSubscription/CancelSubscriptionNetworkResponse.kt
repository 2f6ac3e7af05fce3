/*
 * Wraps the cancel-subscription reply: the record in data, plus message, status and the numeric
 * statusCode, each read from its matching JSON key.
 */
package com.project.sybelix.datasource.network.models.cancelSubscription

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CancelSubscriptionNetworkResponse (
    @Expose @SerializedName("data")
    val data: CancelSubscriptionData,
    @Expose @SerializedName("message")
    val message: String,
    @Expose @SerializedName("status")
    val status: String,
    @Expose @SerializedName("statusCode")
    val statusCode: Int
)
