/*
 * Gson model pairing a billing name and gst value with an optional nested address.
 */
package com.sybelix.trading.datasource.network.models.torneto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing "billingAddress" key leaves billingAddress null.
 */
@Keep
data class BillingNetworkDetails(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("gst") val gst: String,
    @Expose @SerializedName("billingAddress") val billingAddress: BillingNetworkAddress?
)
