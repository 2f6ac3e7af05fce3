/*
 * Gson model of the quality parameter list response. Each Data entry maps its JSON keys through
 * @SerializedName, and @Keep keeps those names through shrinking. A missing key for a non-null
 * property still yields null at runtime, because Gson ignores Kotlin nullability.
 */
package com.sybelix.qc.datasource.network.models.qualityParameter

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope of the quality parameter list.
 */
@Keep
data class QualityParameterNetworkResponse(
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
) {
    /**
     * baseValue and rejectionValue are strings and may be null. isActive and isDeleted arrive per
     * entry, and nothing here filters on them.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("_id")
        val _id: String,
        @Expose
        @SerializedName("baseValue")
        val baseValue: String?,
        @Expose
        @SerializedName("isActive")
        val isActive: Boolean,
        @Expose
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("rejectionValue")
        val rejectionValue: String?
    )
}
