/*
 * Gson model for one element of the total array, filled from its count key.
 */
package com.sybelix.trading.datasource.network.models.marketsellofferlist

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Total(
    @SerializedName("count")
    @Expose
    val count: Int
)
