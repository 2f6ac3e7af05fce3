/*
 * Models one member entry in the member details response. It ties the member's role, status and
 * mobile to nested user, invited-user, business and business-unit objects. An entry may carry
 * userData, invitedUserData, both or neither, and createdAt may be absent.
 */
package com.sybelix.common.datasource.network.models.members.details

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" fills id. Gson can fill fields by reflection, so a key missing from the JSON
 * for a non-null field may not fail at parse time.
 */
@Keep
data class DataItem(

    @field:SerializedName("createdAt")
    @field:Expose val createdAt: String?,

    @field:SerializedName("role")
    @field:Expose val role: String,

    @field:SerializedName("userData")
    @field:Expose val userData: UserData?,

    @field:SerializedName("invitedUserData")
    @field:Expose val invitedUserData: InvitedUserData?,

    @field:SerializedName("businessUnitData")
    @field:Expose val businessUnitData: List<BusinessUnitDataItem>,

    @field:SerializedName("businessData")
    @field:Expose val businessData: BusinessData,

    @field:SerializedName("mobile")
    @field:Expose val mobile: String,

    @field:SerializedName("_id")
    @field:Expose val id: String,

    @field:SerializedName("status")
    @field:Expose val status: String
)
