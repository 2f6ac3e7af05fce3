package com.sybelix.listing.datasource.network.models.filter

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The top price among a list's entries; the filter sheets split it into price bands.
 */
@Keep
data class FilterPriceData(
    @Expose
    @SerializedName("maxPrice")
    val maxPrice: Double
)
