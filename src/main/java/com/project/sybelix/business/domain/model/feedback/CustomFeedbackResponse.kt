/*
 * Pairs a status, message and numeric code with one FeedbackItem payload.
 */
package com.project.sybelix.business.domain.model.feedback

class CustomFeedbackResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: FeedbackItem
)
