package com.sybelix.trading.datasource.network.models.billingdetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Wraps one BillingDetailsData. data is declared non-null, so callers read it without a null
 * check.
 */
@Keep
data class BillingDetailsResponse(
    @a
    @c("data")
    val data: BillingDetailsData,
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
