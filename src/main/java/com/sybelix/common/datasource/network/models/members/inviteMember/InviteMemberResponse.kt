/*
 * Gson wrapper for the invite reply, pairing the created invitation in data with a message, a
 * status text and a numeric statusCode.
 */
package com.sybelix.common.datasource.network.models.members.inviteMember

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InviteMemberResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
