/*
 * Holds one user record that Gson decodes from a network response, with each property bound to a
 * JSON key through @SerializedName.
 */
package com.sybelix.trading.datasource.network.models.users

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UsersNetworkEntity(

        @SerializedName("id")
        @Expose
        var id: Int?,
        @SerializedName("name")
        @Expose
        var name: String,
        @SerializedName("email")
        @Expose
        var email: String,
        @SerializedName("gender")
        @Expose
        var gender: String,
        @SerializedName("status")
        @Expose
        var status: String
    )
