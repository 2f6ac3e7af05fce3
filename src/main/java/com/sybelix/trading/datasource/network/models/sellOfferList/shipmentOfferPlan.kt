/*
 * Pairs a day count with a lot count for a shipment offer, read from the days and lots keys.
 */
package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class shipmentOfferPlan(
    @Expose
    @SerializedName("days")
    val days: Int,
    @Expose
    @SerializedName("lots")
    val lots: Int
)
