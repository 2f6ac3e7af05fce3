/*
 * Groups feedback entries together with a count.
 */
package com.project.sybelix.datasource.network.models.feedback

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * totalCount is taken from the JSON as sent rather than computed from records, so it need not
 * match records.size.
 */
@Keep
data class FeedbackDataRecord(
    @Expose
    @SerializedName("records")
    val records: List<FeedbackNetworkData>,
    @Expose
    @SerializedName("totalCount")
    val totalCount: Int
)
