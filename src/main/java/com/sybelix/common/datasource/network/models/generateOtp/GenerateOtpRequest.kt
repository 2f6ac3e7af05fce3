/*
 * Request body with a single mobile string, written by Gson under the JSON key mobile.
 */
package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class GenerateOtpRequest(
    @Expose
    @SerializedName("mobile")
    val mobile: String
)
