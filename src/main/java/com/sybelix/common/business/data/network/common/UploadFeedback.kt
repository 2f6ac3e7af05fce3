/*
 * Converts a RatingFeedbackRequest into the network FeedbackRequest model, sends it with the
 * token, and collects the response flow through an UploadFeedbackFlowMapper given only this
 * collector.
 */
package com.sybelix.common.business.data.network.common

import feedback.RatingFeedbackRequest
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.common.datasource.network.models.addReview.FeedbackRequest

/**
 * ratings, review and attachment are copied into FeedbackRequest, in that positional order.
 */
internal suspend fun FlowCollector<ViewState>.uploadFeedback(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    file: RatingFeedbackRequest
) {
    // Only these three fields are read from the incoming request, and the service receives the new
    // FeedbackRequest rather than the object passed in.
    repository.retrofitService.uploadFeedback(token, FeedbackRequest(file.ratings, file.review, file.attachment))
        .collect(
            UploadFeedbackFlowMapper(this)
        )
}
