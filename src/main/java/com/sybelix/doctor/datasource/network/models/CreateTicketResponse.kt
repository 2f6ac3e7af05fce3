/*
 * Gson model of the create-ticket reply, using the same status, message and statusCode envelope as
 * the card listing plus a data payload.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateTicketResponse(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("statusCode") val statusCode: Int,
    @Expose @SerializedName("data") val data: Data
)
