/*
 * Gson model for the business details reply: this package's Data payload, plus a message, a status
 * string and a numeric statusCode.
 */
package com.project.sybelix.datasource.network.models.businessDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessDetailsNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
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
