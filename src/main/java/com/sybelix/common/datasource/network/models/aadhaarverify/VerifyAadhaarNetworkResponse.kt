package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class VerifyAadhaarNetworkResponse(
    @a @c("status") val status: String,
    @a @c("message") val message: String,
    @a @c("statusCode") val statusCode: Int,
    @a @c("data") val data: VerifyNetworkData)
