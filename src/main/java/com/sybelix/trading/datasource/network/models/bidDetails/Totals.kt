/*
 * Gson model with the same single count field as Total, read from the count key.
 */
package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Totals(
    @Expose
    @SerializedName("count")
    val count: Int
)
