/*
 * Holds one user record that Gson fills from JSON by matching each field to the key named in its
 * @SerializedName.
 */
package com.sybelix.listing.datasource.network.models.users

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UsersNetworkEntity(
    @Expose
    @SerializedName("id")
    var id: Int?,

    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("email")
    var email: String,

    @Expose
    @SerializedName("gender")
    var gender: String,

    @Expose
    @SerializedName("status")
    var status: String
)
