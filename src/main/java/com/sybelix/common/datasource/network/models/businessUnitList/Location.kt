package com.sybelix.common.datasource.network.models.businessUnitList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Coordinates are strings, not numbers, and either may be null, so check and parse both before
 * use.
 */
@Keep
data class Location(
    @a
    @c("lat")
    val lat: String?,
    @a
    @c("long")
    val long: String?
)
