/*
 * Gson model for one points transaction: its amount, type, source, creation time kept as a raw
 * string, and an optional referee name.
 */
package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only refereeName is declared nullable.
 */
@Keep
data class PointEntry(
    @Expose @SerializedName("_id") val id: String,
    @Expose @SerializedName("points") val points: Int,
    @Expose @SerializedName("transactionType") val transactionType: String,
    @Expose @SerializedName("sourceOfPoint") val sourceOfPoint: String,
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("refereeName") val refereeName: String?
)
