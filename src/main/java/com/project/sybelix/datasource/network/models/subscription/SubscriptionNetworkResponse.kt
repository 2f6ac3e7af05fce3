/*
 * Wraps a subscription reply: Gson reads the nested "data" object into SubscriptionData, next to a
 * message, a text status and a numeric statusCode.
 */
package com.project.sybelix.datasource.network.models.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionNetworkResponse(
    @field:Expose @field:SerializedName("data")
    val data: SubscriptionData,
    @field:Expose @field:SerializedName("message")
    val message: String,
    @field:Expose @field:SerializedName("status")
    val status: String,
    @field:Expose @field:SerializedName("statusCode")
    val statusCode: Int
)
