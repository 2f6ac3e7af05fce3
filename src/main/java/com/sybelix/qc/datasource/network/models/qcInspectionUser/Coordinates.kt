/*
 * Carries one latitude and longitude pair, nested in Location, serialized under the keys lat and
 * long.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionUser

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Coordinates(
    @SerializedName("lat")
    @Expose
    val lat: Double,
    @SerializedName("long")
    @Expose
    val long: Double
)
