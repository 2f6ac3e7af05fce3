/*
 * Wraps a feedback reply with status, message and statusCode.
 */
package com.project.sybelix.datasource.network.models.feedback

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Its data object is parsed into FeedbacksData, not the FeedbackData used by
 * ApprovedFeedbackNetworkResponse, and as a data class it gets equals and copy.
 */
@Keep
data class FeedbackNetworkResponse(
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
    @Expose
    @SerializedName("data")
    val data: FeedbacksData
)
