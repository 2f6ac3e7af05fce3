package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * All fields are nullable with trailing commas, so partial payloads parse without failing; callers
 * must handle null for each field, including isDeleted.
 */
@Keep
data class SendMessage(
    @a
    @c("userName")
    val userName: String?,
    @a
    @c("content")
    val content: String?,
    @a
    @c("attachment")
    val attachment: String?,
    @a
    @c("sendBy")
    val sendBy: String?,
    @a
    @c("_id")
    val id: String?,
    @a
    @c("createdAt")
    val createdAt: String?,
    @a
    @c("updatedAt")
    val updatedAt: String?,
    @a
    @c("isDeleted")
    val isDeleted: Boolean?,
    @a
    @c("sender")
    val sender: String?,
)
