/*
 * Maps a JSON object whose single "count" key becomes the read-only count property.
 */
package com.sybelix.trading.datasource.network.models.tradeSellOffer

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Total(

    @SerializedName("count")
    @Expose
    val count: Int

)
