/*
 * Gson models for the reply that creates a Razorpay order: the usual status envelope around Data,
 * which carries the order's details.
 */
package com.sybelix.common.datasource.network.models.razorpayPayment

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The Razorpay order the server created, with the key the checkout opens with. */
@Keep
data class GetOrderIdNetworkResponse(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("statusCode") val statusCode: Int,
    @Expose @SerializedName("data") val data: Data,
) {
    /**
     * Nested to keep the name Data scoped to this reply; amount is its one non-null field, and the
     * id, currency and key id may be missing.
     */
    @Keep
    data class Data(
        @Expose @SerializedName("id") val id: String?,
        @Expose @SerializedName("currency") val currency: String?,
        @Expose @SerializedName("amount") val amount: Int,
        @Expose @SerializedName("razorpayKeyId") val razorpayKeyId: String?,
    )
}
