package com.sybelix.listing.datasource.network.models.filter.LocationName

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One city of the city list. */
@Keep
data class LocationData(
    @Expose @SerializedName("_id")
    val id: String?,
    @Expose @SerializedName("city")
    val city: String?
)
