/*
 * Holds the data block of a business OTP reply, here only a message.
 */
package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessData(
    @Expose
    @SerializedName("message")
    val message: String
)
