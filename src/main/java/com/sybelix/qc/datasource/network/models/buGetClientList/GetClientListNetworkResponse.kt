package com.sybelix.qc.datasource.network.models.buGetClientList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * This is the top-level response for the client list call; status and statusCode are kept as
 * received, and no field here is optional.
 */
@Keep
data class GetClientListNetworkResponse(
    @c("data")
    @a
    val data: Data,
    @c("message")
    @a
    val message: String,
    @c("status")
    @a
    val status: String,
    @c("statusCode")
    @a
    val statusCode: Int
)
