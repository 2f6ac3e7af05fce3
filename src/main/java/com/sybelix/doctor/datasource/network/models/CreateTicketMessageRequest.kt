/*
 * Request body for a ticket message, which Gson writes as an object with content and attachment
 * keys.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateTicketMessageRequest(
    @Expose @SerializedName("content") val content: String,
    @Expose @SerializedName("attachment") val attachment: String
)
