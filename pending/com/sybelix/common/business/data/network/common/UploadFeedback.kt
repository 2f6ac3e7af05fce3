package com.sybelix.common.business.data.network.common

import feedback.RatingFeedbackRequest
import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.common.datasource.network.models.addReview.FeedbackRequest

/**
 * Only productId, rating and review are copied into FeedbackRequest, in that positional order, so
 * other fields of RatingFeedbackRequest never reach the service.
 */
internal suspend fun FlowCollector<DataState<BaseResponse<FeedbackResponse>>?>.uploadFeedback(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    file: RatingFeedbackRequest
) {
    repository.retrofitService.addFeedback(token, FeedbackRequest(file.productId,file.rating,file.review))
        .collect(
            UploadFeedbackFlowMapper(this)
        )
}
