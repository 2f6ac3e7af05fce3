/*
 * Holds the fields read from the response's data object: user and business ids, a list of business
 * unit ids, role and type strings, invitation details, flags and timestamps.
 */
package com.sybelix.common.datasource.network.models.changeBusinessUnit

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin also emits a no-argument constructor
 * that Gson uses, and any key missing from the JSON stays null. The keys _id and __v map to id and
 * V, and the dates stay unparsed strings.
 */
@Keep
data class Data(
    @SerializedName("invitedById")
    val invitedById: String? = null,

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("businessId")
    val businessId: String? = null,

    @SerializedName("isSLCMUser")
    val isSLCMUser: Boolean? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("businessUnitId")
    val businessUnitId: List<String>? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("invitationHashCode")
    val invitationHashCode: String? = null,

    @SerializedName("profileType")
    val profileType: String? = null,

    @SerializedName("isDeleted")
    val isDeleted: Boolean? = null,

    @SerializedName("__v")
    val V: Int? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("userType")
    val userType: String? = null,

    @SerializedName("invitationStatus")
    val invitationStatus: String? = null,

    @SerializedName("invitationExpiry")
    val invitationExpiry: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
