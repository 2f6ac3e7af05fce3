package com.sybelix.listing.datasource.network.models.filter.marketPlace

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Each entry pairs one maximum range with the list of unit names.
 */
@Keep
data class Data(
    @a
    @c("maxRange")
    val maxRange: Double,

    @a
    @c("units")
    val units: List<String>
)
