/*
 * Request body for cancelling a subscription; Gson writes business under the JSON key business.
 */
package com.project.sybelix.datasource.network.models.cancelSubscription

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CancelSubscriptionRequest(
    @Expose @SerializedName("business")
    val business: String
)
