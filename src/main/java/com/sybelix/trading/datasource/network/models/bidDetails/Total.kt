/*
 * Holds one integer that Gson reads from a JSON object's count key.
 */
package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Total(
    @Expose
    @SerializedName("count")
    val count: Int
)
