package com.project.sybelix.datasource.network.models.businessDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Response body of the business details call, wrapping one business record.
 */
@Keep
data class BusinessDetailsNetworkResponse(
    @a
    @c("data")
    val data: Data,
    @a
    @c("message")
    val message: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("statusCode")
    val statusCode: Int
)
