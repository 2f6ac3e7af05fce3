package com.project.sybelix.datasource.network.models.businessDelete

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Response body of the business delete call; data holds the deleted business's id.
 */
@Keep
data class BusinessDeleteNetworkResponse(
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
