/*
 * Gson model for the reply to a business delete request: a Data payload from this package, plus a
 * message, a status string and a numeric statusCode.
 */
package com.project.sybelix.datasource.network.models.businessDelete

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data here is the businessDelete package's own class, because no import names another Data.
 */
@Keep
data class BusinessDeleteNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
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
