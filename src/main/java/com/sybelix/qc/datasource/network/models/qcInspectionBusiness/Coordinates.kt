/*
 * Latitude and longitude as doubles; the longitude is read from and written to the JSON key long.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Coordinates(
    @Expose @SerializedName("lat")
    val lat: Double,
    @Expose @SerializedName("long")
    val long: Double
)
