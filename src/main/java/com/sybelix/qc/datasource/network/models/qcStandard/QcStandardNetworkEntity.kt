/*
 * Top-level Gson response for QC standards, holding the record list in data plus the server's
 * message, status text and numeric statusCode.
 */
package com.sybelix.qc.datasource.network.models.qcStandard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QcStandardNetworkEntity(
    @Expose
    @SerializedName("data")
    val `data`: List<Data>,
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
