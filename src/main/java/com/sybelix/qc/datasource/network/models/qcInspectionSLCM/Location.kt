/*
 * Pairs a place name with its position, nesting a Coordinates object under the coordinates JSON
 * key.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionSLCM

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @Expose @SerializedName("coordinates") val coordinates: Coordinates,
    @Expose @SerializedName("name") val name: String
)
