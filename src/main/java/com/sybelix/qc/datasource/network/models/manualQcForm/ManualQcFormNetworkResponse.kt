/*
 * Wraps the manual QC form reply: a list of Data parameters, a message, a status string and a
 * numeric status code.
 */
package com.sybelix.qc.datasource.network.models.manualQcForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ManualQcFormNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,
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
