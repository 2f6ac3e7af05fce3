/*
 * Holds the create-business reply: message, status fields and a Data payload.
 */
package com.project.sybelix.business.domain.model.createBusiness

data class CreateBusinessResponse(
    val message: String,
    val status: String,
    val statusCode: Int,
    val data: Data
)
