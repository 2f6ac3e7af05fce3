/*
 * Gson model for a named place, with its nested JSON coordinates object parsed into Coordinates.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @Expose
    @SerializedName("coordinates")
    val coordinates: Coordinates,
    @Expose
    @SerializedName("name")
    val name: String
)
