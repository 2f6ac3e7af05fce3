/*
 * Carries a latitude and longitude pair as doubles, sent under the JSON keys lat and long.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionSLCM

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Coordinates(
    @Expose @SerializedName("lat") val lat: Double,
    @Expose @SerializedName("long") val long: Double
)
