/*
 * Carries the message, status and status code without the nested data object.
 */
package com.project.sybelix.business.domain.model.adListing

data class AdListingResponse(
    val message: String,
    val status: String,
    val statusCode: Int
)
