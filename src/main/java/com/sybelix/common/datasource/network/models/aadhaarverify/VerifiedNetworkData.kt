/*
 * Profile returned once the Aadhaar OTP is accepted: verification flags, contact data, a list of
 * VerifiedNetworkAddress, the user type and status, and a refresh token with its expiry time.
 */
package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Text fields are nullable, while the Boolean flags and v are primitives, so Gson leaves a missing
 * flag false and a missing __v 0; refreshTokenExpireTime is a Long? read from a JSON number.
 */
@Keep
data class VerifiedNetworkData (
    @SerializedName("_id")
    @Expose
    val id: String?,

    @SerializedName("isEmailVerified")
    @Expose
    val isEmailVerified: Boolean,

    @SerializedName("mobile")
    @Expose
    val mobile: String?,

    @SerializedName("isMobileVerified")
    @Expose
    val isMobileVerified: Boolean,

    @SerializedName("isNewUser")
    @Expose
    val isNewUser: Boolean,

    @SerializedName("userType")
    @Expose
    val userType: String?,

    @SerializedName("address")
    @Expose
    val address: List<VerifiedNetworkAddress>,

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("isAadhaarVerified")
    @Expose
    val isAadhaarVerified: Boolean,

    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String?,

    @SerializedName("__v")
    @Expose
    val v: Int,

    @SerializedName("refreshToken")
    @Expose
    val refreshToken: String?,

    @SerializedName("refreshTokenExpireTime")
    @Expose
    val refreshTokenExpireTime: Long?,

    @SerializedName("aadhaarNumber")
    @Expose
    val aadhaarNumber: String?,
)
