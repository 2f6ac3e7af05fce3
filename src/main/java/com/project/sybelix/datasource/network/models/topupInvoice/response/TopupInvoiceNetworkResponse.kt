package com.project.sybelix.datasource.network.models.topupInvoice.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Holds the whole response body. The invoice sits under data, beside message, status and
 * statusCode.
 */
@Keep
data class TopupInvoiceNetworkResponse(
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
