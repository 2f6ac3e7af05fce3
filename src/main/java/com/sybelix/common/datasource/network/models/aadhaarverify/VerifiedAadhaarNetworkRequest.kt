/*
 * Body for confirming an Aadhaar OTP, serialized by Gson under the annotated keys.
 */
package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class VerifiedAadhaarNetworkRequest(
    @SerializedName("aadhaarNumber")
    @Expose
    val aadhaarNumber: String,

    @SerializedName("client_id")
    @Expose
    val client_id: String,

    @SerializedName("otp")
    @Expose
    val otp: String
)
