package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import serialization.Expose
import serialization.SerializedName

/**
 * The messages field holds one CreateTicketMessageRequest, not a list.
 */
@Keep
data class CreateTicketRequest(
    @SerializedName("subject")
    @Expose
    val subject: String,
    @SerializedName("messages")
    @Expose
    val messages: CreateTicketMessageRequest
)
