/*
 * Gson model for a nullable latitude and longitude pair, read from the JSON keys "lat" and "long".
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Coordinates(
    @Expose
    @SerializedName("lat")
    val lat: Double?,
    @Expose
    @SerializedName("long")
    val long: Double?
)
