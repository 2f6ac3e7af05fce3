/*
 * Wraps status, message and statusCode around the returned business Data.
 */
package com.project.sybelix.business.domain.model.updateBusiness

data class UpdateBusinessResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: Data
)
