package com.sybelix.common.datasource.network.models.members.activateDeactivate

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Member record in the response. Keys "__v" and "_id" differ from the property names V and id, and
 * businessUnitId holds a list.
 */
@Keep
data class Data(
    @c("invitedById") @a val invitedById: String,
    @c("role") @a val role: String,
    @c("mobile") @a val mobile: String,
    @c("businessId") @a val businessId: String,
    @c("isSLCMUser") @a val isSLCMUser: Boolean,
    @c("userId") @a val userId: String,
    @c("businessUnitId") @a val businessUnitId: List<String>,
    @c("createdAt") @a val createdAt: String,
    @c("invitationHashCode") @a val invitationHashCode: String,
    @c("profileType") @a val profileType: String,
    @c("isDeleted") @a val isDeleted: Boolean,
    @c("__v") @a val V: Int,
    @c("_id") @a val id: String,
    @c("userType") @a val userType: String,
    @c("invitationStatus") @a val invitationStatus: String,
    @c("invitationExpiry") @a val invitationExpiry: String,
    @c("status") @a val status: String,
    @c("updatedAt") @a val updatedAt: String
)
