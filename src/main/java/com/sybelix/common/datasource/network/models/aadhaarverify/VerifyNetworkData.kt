/*
 * Carries the payload of an Aadhaar verification reply: a client id string and three boolean
 * flags.
 */
package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Snake-case JSON keys map to Kotlin properties, and only client_id is renamed to camel case
 * (clientId).
 */
@Keep
data class VerifyNetworkData(
    @Expose @SerializedName("client_id") val clientId: String,
    @Expose @SerializedName("otp_sent") val otp_sent: Boolean,
    @Expose @SerializedName("if_number") val if_number: Boolean,
    @Expose @SerializedName("valid_aadhaar") val valid_aadhaar: Boolean
)
