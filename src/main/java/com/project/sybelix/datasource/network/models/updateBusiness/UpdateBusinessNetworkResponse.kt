/*
 * Envelope that Gson parses from the business update reply: status text, message, a numeric
 * statusCode and a data payload of this package's Data type.
 */
package com.project.sybelix.datasource.network.models.updateBusiness

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateBusinessNetworkResponse(
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int,
    @SerializedName("data")
    @Expose
    val data: Data
)
