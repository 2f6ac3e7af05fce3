/*
 * Wraps a list of GetCountryData in the same message, status and statusCode envelope that
 * GenerateOtpResponse uses.
 */
package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a missing data key can leave this list null.
 */
@Keep
data class GetCountryListResponse(
    @Expose
    @SerializedName("data")
    val `data`: List<GetCountryData>,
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
