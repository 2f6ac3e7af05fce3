/*
 * Builds the JSON body used to send a message, with two string keys.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both properties are non-nullable, so callers must supply attachment as well as content.
 */
@Keep
data class MessageSendRequest(
    @Expose
    @SerializedName("attachment")
    val attachment: String,
    @Expose
    @SerializedName("content")
    val content: String
)
