/*
 * Holds the first and last name of an invited user. DataItem keeps this in its nullable
 * invitedUserData, alongside or instead of userData.
 */
package com.sybelix.common.datasource.network.models.members.details

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InvitedUserData(

    @field:SerializedName("firstName")
    @field:Expose val firstName: String,

    @field:SerializedName("lastName")
    @field:Expose val lastName: String
)
