/*
 * Converts a feedback network response into a domain FeedbackItem. The item holds the list of
 * feedback entries and the reviewSubmitted flag, both read from the response's data object.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.feedback.FeedbackData
import com.project.sybelix.business.domain.model.feedback.FeedbackItem
import com.project.sybelix.datasource.network.models.feedback.FeedbackNetworkResponse

class FeedbackMapper : DomainMapper<FeedbackNetworkResponse, FeedbackItem> {
    override fun mapFromEntity(entity: FeedbackNetworkResponse): FeedbackItem {
        return FeedbackItem(
            feedbacks = entity.data.feedbacks.map {
                // Each network feedback entry becomes one FeedbackData with the same fields, so
                // the list keeps its order and size. An empty list from the network maps to an
                // empty list.
                FeedbackData(
                    id = it.id,
                    ratings = it.ratings,
                    review = it.review,
                    attachment = it.attachment,
                    isActive = it.isActive,
                    isDelete = it.isDelete,
                    createdAt = it.createdAt,
                    userName = it.userName,
                    userProfile = it.userProfile
                )
            },
            reviewSubmitted = entity.data.reviewSubmitted,
        )
    }

    override fun mapToEntity(domainModel: FeedbackItem): FeedbackNetworkResponse {
        TODO("Not yet implemented")
    }
}
