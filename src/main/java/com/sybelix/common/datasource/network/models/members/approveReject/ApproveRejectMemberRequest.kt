/*
 * Gson request body with one string field, written under the JSON key invitationStatus and sent
 * exactly as the caller supplies it.
 */
package com.sybelix.common.datasource.network.models.members.approveReject

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ApproveRejectMemberRequest(
    @Expose @SerializedName("invitationStatus")
    val invitationStatus: String
)
