/*
 * Pairs a billing name and GST value with a nested BillingAddress, which Gson builds from the
 * billingAddress JSON object.
 */
package com.sybelix.trading.datasource.network.models.torneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BillingDetails (

    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("gst")
    @Expose
    val gst: String,
    @SerializedName("billingAddress")
    @Expose
    val billingAddress: BillingAddress
)
