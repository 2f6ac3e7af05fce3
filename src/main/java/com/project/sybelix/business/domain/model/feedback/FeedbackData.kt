/*
 * Holds one feedback entry; ratings is text, while attachment, userName and userProfile may be
 * null.
 */
package com.project.sybelix.business.domain.model.feedback

data class FeedbackData(

    val id: String,

    val ratings: String,

    val review: String,

    val attachment: String?,

    val isActive: Boolean,

    val isDelete: Boolean,

    val createdAt: String,

    val userName: String?,

    val userProfile: String?
)
