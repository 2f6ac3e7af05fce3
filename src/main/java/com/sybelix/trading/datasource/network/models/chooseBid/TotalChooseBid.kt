/*
 * Wraps the integer Gson reads from the JSON key count; a missing key leaves it 0.
 */
package com.sybelix.trading.datasource.network.models.chooseBid

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TotalChooseBid(
    @field:Expose
    @field:SerializedName("count")
    val count: Int
)
