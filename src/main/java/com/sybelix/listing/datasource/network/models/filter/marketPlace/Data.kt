/*
 * Holds one marketplace filter entry read from JSON: a numeric upper bound and its list of unit
 * labels.
 */
package com.sybelix.listing.datasource.network.models.filter.marketPlace

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @Expose
    @SerializedName("maxRange")
    val maxRange: Double,

    @Expose
    @SerializedName("units")
    val units: List<String>
)
