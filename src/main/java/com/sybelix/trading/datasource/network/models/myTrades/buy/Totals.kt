/*
 * Wraps one integer that Gson reads from the JSON key "count".
 */
package com.sybelix.trading.datasource.network.models.myTrades.buy

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Totals(
    @field:Expose
    @field:SerializedName("count")
    val count: Int
)
