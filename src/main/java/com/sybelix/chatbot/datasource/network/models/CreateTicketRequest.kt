/*
 * Request body for creating a ticket: a subject plus one CreateTicketMessageRequest, nested as a
 * JSON object under messages.
 */
package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateTicketRequest(
    @SerializedName("subject")
    @Expose
    val subject: String,
    @SerializedName("messages")
    @Expose
    val messages: CreateTicketMessageRequest
)
