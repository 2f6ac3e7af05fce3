/*
 * Holds the message, status and numeric status code that Gson reads from the redemption form
 * response.
 */
package com.sybelix.referandreward.datasource.models.redemptionForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a plain class, it gets no generated equals, hashCode or toString.
 */
@Keep
class RedemptionFormNetworkResponse(
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
