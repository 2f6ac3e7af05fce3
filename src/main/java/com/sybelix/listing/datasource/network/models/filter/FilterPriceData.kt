package com.sybelix.listing.datasource.network.models.filter

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * The top price among a list's entries; the filter sheets split it into price bands.
 */
@Keep
data class FilterPriceData(
    @a
    @c("maxPrice")
    val maxPrice: Double
)
