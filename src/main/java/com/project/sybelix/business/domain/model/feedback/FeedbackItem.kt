/*
 * Groups feedback entries with a reviewSubmitted flag; data-class equality compares both fields.
 */
package com.project.sybelix.business.domain.model.feedback

data class FeedbackItem(

    val feedbacks: List<FeedbackData>,

    val reviewSubmitted: Boolean
)
