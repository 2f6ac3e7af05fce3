/*
 * Carries the "data" object of the approved-feedback reply.
 */
package com.project.sybelix.datasource.network.models.feedback

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * feedbacks holds FeedbackDataRecord groups, and reviewSubmitted is read straight from the JSON.
 */
@Keep
data class FeedbackData(
    @Expose
    @SerializedName("feedbacks")
    val feedbacks: List<FeedbackDataRecord>,
    @Expose
    @SerializedName("reviewSubmitted")
    val reviewSubmitted: Boolean
)
