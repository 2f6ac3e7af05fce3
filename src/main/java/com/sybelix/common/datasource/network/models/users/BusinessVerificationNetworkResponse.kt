/*
 * Wraps a BusinessVerificationData under the data key, alongside message, status and statusCode,
 * so callers read the flag as data.isUserVerified.
 */
package com.sybelix.common.datasource.network.models.users

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If the data key is missing, data can be null despite its non-null type.
 */
@Keep
data class BusinessVerificationNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: BusinessVerificationData,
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
