package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import qe.a
import qe.c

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
