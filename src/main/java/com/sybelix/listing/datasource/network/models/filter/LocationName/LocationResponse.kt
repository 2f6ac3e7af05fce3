package com.sybelix.listing.datasource.network.models.filter.LocationName

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * City list response; data.cities is mutable because the first page gets the initial locations
 * put in front of the fetched cities.
 */
@Keep
data class LocationResponse(
    @Expose @SerializedName("data")
    val data: Data,
    @Expose @SerializedName("message")
    val message: String?,
    @Expose @SerializedName("status")
    val status: String?,
    @Expose @SerializedName("statusCode")
    val statusCode: Int?
) {
    @Keep
    data class Data(
        @Expose @SerializedName("cities")
        val cities: MutableList<LocationData>
    )
}
