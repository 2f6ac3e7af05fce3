/*
 * Reads the JSON reply envelope: a Data payload plus a message, a status string and a numeric
 * statusCode, each taken by Gson from the key named in its SerializedName.
 */
package com.project.sybelix.datasource.network.models.businessStatus

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessStatusNetworkResponse(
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
