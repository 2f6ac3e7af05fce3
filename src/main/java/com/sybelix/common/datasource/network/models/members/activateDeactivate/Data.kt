/*
 * Member record that Gson fills as the data field of ActivateDeactivateMemberResponse, mapping
 * each JSON key onto a Kotlin property. Timestamps and invitationExpiry stay raw strings, and
 * businessUnitId is read from a JSON array.
 */
package com.sybelix.common.datasource.network.models.members.activateDeactivate

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("invitedById") @Expose val invitedById: String,
    @SerializedName("role") @Expose val role: String,
    @SerializedName("mobile") @Expose val mobile: String,
    @SerializedName("businessId") @Expose val businessId: String,
    @SerializedName("isSLCMUser") @Expose val isSLCMUser: Boolean,
    @SerializedName("userId") @Expose val userId: String,
    @SerializedName("businessUnitId") @Expose val businessUnitId: List<String>,
    @SerializedName("createdAt") @Expose val createdAt: String,
    @SerializedName("invitationHashCode") @Expose val invitationHashCode: String,
    @SerializedName("profileType") @Expose val profileType: String,
    @SerializedName("isDeleted") @Expose val isDeleted: Boolean,
    @SerializedName("__v") @Expose val V: Int,
    @SerializedName("_id") @Expose val id: String,
    @SerializedName("userType") @Expose val userType: String,
    @SerializedName("invitationStatus") @Expose val invitationStatus: String,
    @SerializedName("invitationExpiry") @Expose val invitationExpiry: String,
    @SerializedName("status") @Expose val status: String,
    @SerializedName("updatedAt") @Expose val updatedAt: String
)
