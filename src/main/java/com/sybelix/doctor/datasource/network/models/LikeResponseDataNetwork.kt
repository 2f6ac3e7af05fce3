/*
 * Holds one record that Gson decodes from JSON, with the same shape as Data but adding a likes
 * count, letting tickedId be null, and reading the version number from the __v key.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LikeResponseDataNetwork(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("subject")
    val subject: String,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("commodityId")
    val commodityId: String,
    @Expose
    @SerializedName("likes")
    val likes: Int,
    @Expose
    @SerializedName("commodityName")
    val commodityName: String,
    @Expose
    @SerializedName("tickedId")
    val tickedId: String?,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("messages")
    val messages: List<LikeResponseMessageNetwork>,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int
)
