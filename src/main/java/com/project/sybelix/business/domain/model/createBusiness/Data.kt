/*
 * Reply payload carrying the new business data, a token and a user type.
 */
package com.project.sybelix.business.domain.model.createBusiness

data class Data(
    val newBusinessData: NewBusinessData,
    val token: String,
    val userType: String
)
