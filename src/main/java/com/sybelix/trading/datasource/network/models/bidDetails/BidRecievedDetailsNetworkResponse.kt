/*
 * Gson model for one received-bid entry, pairing the JSON "records" array with the "total" array;
 * Kotlin non-null types are not enforced by Gson.
 */
package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BidRecievedDetailsNetworkResponse (
        @SerializedName("records")
        @Expose
        val records: List<Record>,
        @SerializedName("total")
        @Expose
        val total: List<Totals>
)
