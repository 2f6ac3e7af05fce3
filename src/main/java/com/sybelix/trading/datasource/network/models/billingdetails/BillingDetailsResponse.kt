/*
 * Wraps the billing-details reply: the record under `data`, plus the message, the status text and
 * the numeric status code.
 */
package com.sybelix.trading.datasource.network.models.billingdetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking like BillingDetailsData, since Gson builds both by reflection.
 */
@Keep
data class BillingDetailsResponse(
    @Expose
    @SerializedName("data")
    val data: BillingDetailsData,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
