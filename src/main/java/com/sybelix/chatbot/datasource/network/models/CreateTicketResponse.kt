/*
 * Gson target for the reply to ticket creation, carrying status text, a message, a numeric
 * statusCode and the created ticket under data.
 */
package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateTicketResponse(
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
