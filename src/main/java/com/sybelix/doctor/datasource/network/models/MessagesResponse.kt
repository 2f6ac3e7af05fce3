/*
 * Gson envelope pairing status, message and a numeric statusCode with a list of MessageData read
 * from "data".
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields from being stripped by code shrinking, since Gson fills them by
 * reflection.
 */
@Keep
data class MessagesResponse(
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
    @Expose
    @SerializedName("data")
    val `data`: List<MessageData>
)
