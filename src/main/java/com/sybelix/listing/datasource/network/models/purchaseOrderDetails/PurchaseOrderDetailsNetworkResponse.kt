package com.sybelix.listing.datasource.network.models.purchaseOrderDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * The outer status and statusCode sit beside data, which holds the order's own separate status
 * field.
 */
@Keep
data class PurchaseOrderDetailsNetworkResponse(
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
