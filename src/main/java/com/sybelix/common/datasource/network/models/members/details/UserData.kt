/*
 * Holds a registered user's profile, which DataItem keeps in its nullable userData. Here image and
 * email may be null, while createdAt, the names and mobile are typed as always present. This
 * mobile is a separate field from DataItem.mobile.
 */
package com.sybelix.common.datasource.network.models.members.details

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UserData(

    @field:SerializedName("createdAt")
    @field:Expose val createdAt: String,

    @field:SerializedName("firstName")
    @field:Expose val firstName: String,

    @field:SerializedName("image")
    @field:Expose val image: String?,

    @field:SerializedName("lastName")
    @field:Expose val lastName: String,

    @field:SerializedName("mobile")
    @field:Expose val mobile: String,

    @field:SerializedName("email")
    @field:Expose val email:String?
)
