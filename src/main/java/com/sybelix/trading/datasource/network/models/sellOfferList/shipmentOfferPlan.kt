package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Days and lots are plain integers; no range or unit is enforced here.
 */
@Keep
data class shipmentOfferPlan(
    @a
    @c("days")
    val days: Int,
    @a
    @c("lots")
    val lots: Int
)
