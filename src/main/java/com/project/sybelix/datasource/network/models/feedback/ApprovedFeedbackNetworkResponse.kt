/*
 * Wraps the approved-feedback reply, where status, message and statusCode sit beside a data object
 * parsed into FeedbackData.
 */
package com.project.sybelix.datasource.network.models.feedback

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so it gets no generated equals, copy or toString.
 */
@Keep
class ApprovedFeedbackNetworkResponse(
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
    val data: FeedbackData
)
