/*
 * Gson model of the server reply, holding a status string, a numeric statusCode, a message and a
 * nested Data record.
 */
package com.sybelix.common.datasource.network.models.members.approveReject

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ApproveRejectMemberResponse(
    @Expose @SerializedName("data")
    val data: Data,
    @Expose @SerializedName("message")
    val message: String,
    @Expose @SerializedName("status")
    val status: String,
    @Expose @SerializedName("statusCode")
    val statusCode: Int
)
