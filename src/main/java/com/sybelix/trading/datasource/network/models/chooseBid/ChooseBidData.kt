/*
 * Holds one set of bid records alongside a list of totals; both arrive as JSON arrays, so empty
 * arrays give empty lists.
 */
package com.sybelix.trading.datasource.network.models.chooseBid

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChooseBidData(
    @Expose @SerializedName("records") val records: List<ChooseBidRecord>,
    @Expose @SerializedName("total") val total: List<TotalChooseBid>
)
