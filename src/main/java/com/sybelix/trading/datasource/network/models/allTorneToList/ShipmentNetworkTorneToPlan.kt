/*
 * Carries two counts from JSON, days and lots, as Ints that Gson fills from the matching numeric
 * keys.
 */
package com.sybelix.trading.datasource.network.models.allTorneToList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ShipmentNetworkTorneToPlan(
    @SerializedName("days")
    @Expose
    val days: Int, @SerializedName("lots")
    @Expose
    val lots: Int
)
