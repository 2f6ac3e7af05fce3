/*
 * Names a place and nests its Coordinates, so the JSON carries lat and long inside coordinates.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @Expose @SerializedName("coordinates")
    val coordinates: Coordinates,
    @Expose @SerializedName("name")
    val name: String
)
