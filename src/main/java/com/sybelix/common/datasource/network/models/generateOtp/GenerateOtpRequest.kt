package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * The sole body field is sent under key "mobile"; renaming the property leaves the wire key
 * unchanged.
 */
@Keep
data class GenerateOtpRequest(
    @a
    @c("mobile")
    val mobile: String
)
