/*
 * One member entry with role, mobile, status, server id and optional profile data, made
 * Serializable so it can be passed in a Bundle or Intent.
 */
package com.sybelix.common.datasource.network.models.members.members

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" fills the id property.
 */
@Keep
data class ResultItem(
    @Expose
    @SerializedName("role")
    val role: String,
    @Expose
    @SerializedName("mobile")
    val mobile: String,
    @Expose
    @SerializedName("userData")
    val userData: UserData?,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("status")
    val status: String
) : Serializable
