/*
 * Gson-readable response envelope in which the JSON key data is parsed into responseData as a
 * nested ResponseDataNetwork.
 */
package com.project.sybelix.business.domain.model.splashscreen

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SplashScreenNetworkData(
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
    @Expose
    @SerializedName("data")
    val responseData: ResponseDataNetwork
)
