package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Every field is non-null here, so a missing key leaves an unexpected null in a Kotlin non-null
 * property.
 */
@Keep
data class ResponseMessage(
    @a
    @c("sender")
    val sender: String,
    @a
    @c("content")
    val content: String,
    @a
    @c("attachment")
    val attachment: String,
    @a
    @c("sendBy")
    val sendBy: String,
    @a
    @c("_id")
    val id: String,
    @a
    @c("createdAt")
    val createdAt: String,
    @a
    @c("updatedAt")
    val updatedAt: String
)
