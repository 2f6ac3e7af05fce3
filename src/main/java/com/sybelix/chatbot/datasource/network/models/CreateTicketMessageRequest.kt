/*
 * Gson request body for one ticket message, written to the JSON keys content and attachment; @Keep
 * stops R8 from stripping it.
 */
package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateTicketMessageRequest(
    @SerializedName("content")
    @Expose
    val content: String,
    @SerializedName("attachment")
    @Expose
    val attachment: String
)
