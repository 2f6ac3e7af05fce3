/*
 * Wraps a list of MessageData entries in the server's reply envelope, which carries status text,
 * message text and a numeric status code beside the data array.
 */
package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MessagesResponse(
        @SerializedName("status") @Expose val status: String,
        @SerializedName("message") @Expose val message: String,
        @SerializedName("statusCode") @Expose val statusCode: Int,
        @SerializedName("data") @Expose val data: List<MessageData>,
)
