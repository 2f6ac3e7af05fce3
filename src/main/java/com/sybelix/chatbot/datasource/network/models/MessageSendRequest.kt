/*
 * Builds the JSON body for sending a message, which Gson writes as an attachment key and a content
 * key.
 */
package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MessageSendRequest(
        @SerializedName("attachment") @Expose val attachment: String,
        @SerializedName("content") @Expose val content: String,
)
