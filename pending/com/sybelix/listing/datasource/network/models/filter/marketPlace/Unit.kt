package com.sybelix.listing.datasource.network.models.filter.marketPlace

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class Unit(
    @a
    @c("option")
    val option: String
)
