/*
 * Describes the invite record inside the cancel response's data field, with one property per JSON
 * key. The keys __v and _id map to V and id. The businessUnitId JSON array becomes a List<String>.
 * The createdAt, updatedAt and invitationExpiry timestamps are kept as raw strings and are not
 * parsed.
 */
package com.sybelix.common.datasource.network.models.members.cancel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson may build this class without calling its constructor. An absent key then leaves a String or
 * List property null and a Boolean or Int at false or 0. For example, a payload without
 * invitationExpiry yields null there despite the non-null type.
 */
@Keep
data class Data(
    @SerializedName(value = "invitedById")
    @Expose
    val invitedById: String,
    @SerializedName(value = "role")
    @Expose
    val role: String,
    @SerializedName(value = "mobile")
    @Expose
    val mobile: String,
    @SerializedName(value = "businessId")
    @Expose
    val businessId: String,
    @SerializedName(value = "isSLCMUser")
    @Expose
    val isSLCMUser: Boolean,
    @SerializedName(value = "userId")
    @Expose
    val userId: String,
    @SerializedName(value = "businessUnitId")
    @Expose
    val businessUnitId: List<String>,
    @SerializedName(value = "createdAt")
    @Expose
    val createdAt: String,
    @SerializedName(value = "invitationHashCode")
    @Expose
    val invitationHashCode: String,
    @SerializedName(value = "profileType")
    @Expose
    val profileType: String,
    @SerializedName(value = "isDeleted")
    @Expose
    val isDeleted: Boolean,
    @SerializedName(value = "__v")
    @Expose
    val V: Int,
    @SerializedName(value = "_id")
    @Expose
    val id: String,
    @SerializedName(value = "userType")
    @Expose
    val userType: String,
    @SerializedName(value = "invitationStatus")
    @Expose
    val invitationStatus: String,
    @SerializedName(value = "invitationExpiry")
    @Expose
    val invitationExpiry: String,
    @SerializedName(value = "status")
    @Expose
    val status: String,
    @SerializedName(value = "updatedAt")
    @Expose
    val updatedAt: String
)
