/*
 * Describes one chat message as Gson reads it from JSON, with each property bound to its exact key
 * and the server's "_id" key landing in id.
 */
package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the two timestamps are typed nullable. Gson sets fields by reflection, so a missing key
 * still leaves null in a non-null field.
 */
@Keep
data class MessageData(
        @SerializedName("sender") @Expose val sender: String,
        @SerializedName("content") @Expose val content: String,
        @SerializedName("attachment") @Expose val attachment: String,
        @SerializedName("sendBy") @Expose val sendBy: String,
        @SerializedName("_id") @Expose val id: String,
        @SerializedName("createdAt") @Expose val createdAt: String?,
        @SerializedName("updatedAt") @Expose val updatedAt: String?,
)
