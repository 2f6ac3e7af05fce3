/*
 * Wraps profile completion data with a status text, message and numeric status code.
 */
package com.project.sybelix.business.domain.model.profilePercent

data class ProfilePercentageResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: ProfilePercentageData
)
