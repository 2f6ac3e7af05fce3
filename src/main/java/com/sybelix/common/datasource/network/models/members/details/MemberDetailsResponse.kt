/*
 * Top-level body of the member details response. Its data list holds one DataItem per member, next
 * to the server's message, a status string and a numeric statusCode.
 */
package com.sybelix.common.datasource.network.models.members.details

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MemberDetailsResponse(

    @field:SerializedName("data")
    @field:Expose val data: List<DataItem>,

    @field:SerializedName("message")
    @field:Expose val message: String,

    @field:SerializedName("status")
    @field:Expose val status: String,

    @field:SerializedName("statusCode")
    @field:Expose val statusCode: Int
)
