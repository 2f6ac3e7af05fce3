/*
 * Gson model of the record nested as data in ApproveRejectMemberResponse: the invitation's status
 * and expiry, role, contact, flags and timestamps.
 */
package com.sybelix.common.datasource.network.models.members.approveReject

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps keys that are not normal Kotlin names, so _id becomes id and __v becomes V.
 * Dates stay raw strings and businessUnitId is a list, so any parsing is left to callers. A key
 * absent from the JSON leaves its property null despite the non-null type.
 */
@Keep
data class Data(
    @Expose @SerializedName("invitedById")
    val invitedById: String,
    @Expose @SerializedName("role")
    val role: String,
    @Expose @SerializedName("mobile")
    val mobile: String,
    @Expose @SerializedName("isSLCMUser")
    val isSLCMUser: Boolean,
    @Expose @SerializedName("businessUnitId")
    val businessUnitId: List<String>,
    @Expose @SerializedName("createdAt")
    val createdAt: String,
    @Expose @SerializedName("invitationHashCode")
    val invitationHashCode: String,
    @Expose @SerializedName("profileType")
    val profileType: String,
    @Expose @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose @SerializedName("__v")
    val V: Int,
    @Expose @SerializedName("_id")
    val id: String,
    @Expose @SerializedName("userType")
    val userType: String,
    @Expose @SerializedName("invitationStatus")
    val invitationStatus: String,
    @Expose @SerializedName("invitationExpiry")
    val invitationExpiry: String,
    @Expose @SerializedName("status")
    val status: String,
    @Expose @SerializedName("updatedAt")
    val updatedAt: String
)
