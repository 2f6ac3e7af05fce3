/*
 * Holds a business identifier and an access token that may be null.
 */
package com.project.sybelix.business.domain.model.businessDelete

data class BusinessDeleteResponse(
    val accessToken: String?,
    val _id: String,
)
