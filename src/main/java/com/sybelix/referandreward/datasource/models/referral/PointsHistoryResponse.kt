/*
 * Gson model for a points-history reply: a status, message and numeric code wrap a data list whose
 * elements are each parsed as a PointEntry.
 */
package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PointsHistoryResponse(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("statusCode") val statusCode: Int,
    @Expose @SerializedName("data") val data: List<PointEntry>
)
