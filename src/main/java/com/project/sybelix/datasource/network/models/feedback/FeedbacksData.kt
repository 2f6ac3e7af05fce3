package com.project.sybelix.datasource.network.models.feedback

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data block of the latest-feedback call: the feedback records and whether the user has already
 * submitted a review.
 */
@Keep
data class FeedbacksData(
    @Expose
    @SerializedName("feedbacks")
    val feedbacks: List<FeedbackNetworkData>,
    @Expose
    @SerializedName("reviewSubmitted")
    val reviewSubmitted: Boolean
)
