/*
 * Turns the approved-feedback network response into the domain CustomFeedbackResponse. The status,
 * message and status code are copied directly. The feedback records are flattened into a list of
 * FeedbackData, and the reviewSubmitted flag is kept alongside them.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.feedback.CustomFeedbackResponse
import com.project.sybelix.business.domain.model.feedback.FeedbackData
import com.project.sybelix.business.domain.model.feedback.FeedbackItem
import com.project.sybelix.datasource.network.models.feedback.ApprovedFeedbackNetworkResponse

class ApprovedFeedbackMapper {
    /**
     * Reads records only from the first entry of data.feedbacks, so an empty feedbacks list throws
     * IndexOutOfBoundsException. For example, if feedbacks holds two groups with 3 and 2 records,
     * the result holds 3 FeedbackData items, those of the first group, and the second group is not
     * read. Each record's nine fields are copied unchanged.
     */
    fun mapFromEntity(entity: ApprovedFeedbackNetworkResponse): CustomFeedbackResponse {
        return CustomFeedbackResponse(
            status = entity.status,
            message = entity.message,
            statusCode = entity.statusCode,
            data = FeedbackItem(
                feedbacks = entity.data.feedbacks[0].records.map { feedbackNetworkData ->
                    FeedbackData(
                        id = feedbackNetworkData.id,
                        ratings = feedbackNetworkData.ratings,
                        review = feedbackNetworkData.review,
                        attachment = feedbackNetworkData.attachment,
                        isActive = feedbackNetworkData.isActive,
                        isDelete = feedbackNetworkData.isDelete,
                        createdAt = feedbackNetworkData.createdAt,
                        userName = feedbackNetworkData.userName,
                        userProfile = feedbackNetworkData.userProfile,
                    )
                },
                reviewSubmitted = entity.data.reviewSubmitted
            )
        )
    }

    fun mapToEntity(domainModel: CustomFeedbackResponse): ApprovedFeedbackNetworkResponse {
        TODO("Not yet implemented")
    }

}
