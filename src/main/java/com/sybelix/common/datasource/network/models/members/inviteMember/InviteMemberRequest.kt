/*
 * Gson body sent to invite a member, using the same JSON keys that Data reads back.
 */
package com.sybelix.common.datasource.network.models.members.inviteMember

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * businessUnitId defaults to an empty list and serializes as [] unless filled. businessManagerId
 * defaults to null, and Gson by default leaves null fields out of the JSON.
 */
@Keep
data class InviteMemberRequest(
    @Expose
    @SerializedName("businessId")
    var businessId: String,
    @Expose
    @SerializedName("mobile")
    var mobile: String,
    @Expose
    @SerializedName("role")
    var role: String,
    @Expose
    @SerializedName("businessUnitId")
    var businessUnitId: ArrayList<String> = ArrayList(),
    @Expose
    @SerializedName("invitedById")
    var invitedById: String,
    @Expose
    @SerializedName("profileType")
    var profileType: String,
    @Expose
    @SerializedName("userType")
    var userType: String,
    @Expose
    @SerializedName("businessManagerId")
    var businessManagerId: String? = null
)
