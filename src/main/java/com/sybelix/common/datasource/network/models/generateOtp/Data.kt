/*
 * Models the nested data object of GenerateOtpResponse.
 */
package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Its JSON keys are capitalized, unlike the outer response's lowercase status key.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("Details")
    val Details: String,
    @Expose
    @SerializedName("Status")
    val Status: String
)
