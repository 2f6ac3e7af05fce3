/*
 * Describes the JSON object of three string fields that Gson writes for a subscription request,
 * each under the key named in its SerializedName.
 */
package com.project.sybelix.datasource.network.models.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionNetworkRequest(
    @field:Expose @field:SerializedName("business")
    val business: String,
    @field:Expose @field:SerializedName("subscriptionPlan")
    val subscriptionPlan: String,
    @field:Expose @field:SerializedName("billingAddress")
    val billingAddress: String
)
