/*
 * Wraps the subscription list reply, in which Gson fills data with one Data per plan next to the
 * message, status text and numeric status code.
 */
package com.project.sybelix.datasource.network.models.subscriptionList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,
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
