/*
 * Domain response envelope: status text, message, numeric code and one record.
 */
package com.project.sybelix.business.domain.model.splashscreen

data class SplashScreenData(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: ResponseData
)
