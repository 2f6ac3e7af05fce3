package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Only clientId is a String; the other three fields are non-null Booleans. Their properties keep
 * the snake_case spelling of the quoted keys.
 */
@Keep
data class VerifyNetworkData(
    @a @c("client_id") val clientId: String,
    @a @c("otp_sent") val otp_sent: Boolean,
    @a @c("if_number") val if_number: Boolean,
    @a @c("valid_aadhaar") val valid_aadhaar: Boolean
)
