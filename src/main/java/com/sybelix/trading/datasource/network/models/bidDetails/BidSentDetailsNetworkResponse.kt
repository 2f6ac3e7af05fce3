/*
 * Gson model for one sent-bid entry; unlike the received side, its lists hold Records and Total
 * rather than Record and Totals.
 */
package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BidSentDetailsNetworkResponse(
        @SerializedName("records")
        @Expose
        val records: List<Records>,
        @SerializedName("total")
        @Expose
        val total: List<Total>
)
