/*
 * Gson model of one message as the server returns it: sender, content, attachment and sendBy
 * strings, id from "_id", and createdAt and updatedAt timestamps kept as text.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null type, unlike SendMessage, where every property is nullable.
 */
@Keep
data class ResponseMessage(
    @Expose
    @SerializedName("sender")
    val sender: String,
    @Expose
    @SerializedName("content")
    val content: String,
    @Expose
    @SerializedName("attachment")
    val attachment: String,
    @Expose
    @SerializedName("sendBy")
    val sendBy: String,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String
)
