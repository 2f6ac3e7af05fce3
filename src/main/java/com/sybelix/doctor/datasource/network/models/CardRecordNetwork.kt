/*
 * Gson model of a single card record in which every field is nullable, so missing JSON keys arrive
 * as null rather than failing.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson cannot use a no-argument constructor; an absent
 * subject or ticketId can then stay null even though the Kotlin default is "".
 */
@Keep
data class CardRecordNetwork(
    @Expose @SerializedName("_id") val id: String?,
    @Expose @SerializedName("subject") val subject: String? = "",
    @Expose @SerializedName("commodityName") val commodityName: String?,
    @Expose @SerializedName("commodityImg") val commodityImg: String?,
    @Expose @SerializedName("ticketId") val ticketId: String? = "",
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("updatedAt") val updatedAt: String?,
    @Expose @SerializedName("chatCount") val chatCount: Int?,
    @Expose @SerializedName("userProfile") val userProfile: String?,
    @Expose @SerializedName("userName") val userName: String?,
    @Expose @SerializedName("firstMessage") val firstMessage: List<FirstMessageNetwork>?,
    @Expose @SerializedName("likes") val likes: Int?,
    @Expose @SerializedName("userLiked") val userLiked: Boolean?,
)
