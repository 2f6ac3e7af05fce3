/*
 * Gson model for one milestone: a flag string, its point count, and the server's _id key mapped to
 * id.
 */
package com.sybelix.referandreward.datasource.models.referral

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MilestoneFlag(
    @Expose @SerializedName("flag") val flag: String,
    @Expose @SerializedName("points") val points: Int,
    @Expose @SerializedName("_id") val id: String
)
