/*
 * Optional profile fields for a member, each nullable; it is Serializable because ResultItem
 * embeds it, and Java serialization needs every non-transient field to be serializable.
 */
package com.sybelix.common.datasource.network.models.members.members

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UserData(
    @Expose
    @SerializedName("firstName")
    val firstName: String?,
    @Expose
    @SerializedName("lastName")
    val lastName: String?,
    @Expose
    @SerializedName("image")
    val image: String?
) : Serializable
