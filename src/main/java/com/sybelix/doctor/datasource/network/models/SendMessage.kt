/*
 * Gson model of a message in which every property is nullable, so an absent JSON key yields null;
 * beside the fields ResponseMessage also carries, it adds userName and an isDeleted flag.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default null handling, null properties are left out when this object is serialized.
 */
@Keep
data class SendMessage(
    @Expose
    @SerializedName("userName")
    val userName: String?,
    @Expose
    @SerializedName("content")
    val content: String?,
    @Expose
    @SerializedName("attachment")
    val attachment: String?,
    @Expose
    @SerializedName("sendBy")
    val sendBy: String?,
    @Expose
    @SerializedName("_id")
    val id: String?,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String?,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean?,
    @Expose
    @SerializedName("sender")
    val sender: String?,
)
