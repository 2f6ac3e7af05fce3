/*
 * Top-level reply for report details: the payload sits in data, typed Data, next to message,
 * status text and a numeric statusCode. All four properties are declared non-null, and each is
 * mapped by its @SerializedName key.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QcReportDetailsNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: Data,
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
