/*
 * Pairs a place name with its Coordinates to form the location object of QcInspectionUserRequest.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionUser

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @SerializedName("coordinates")
    @Expose
    val coordinates: Coordinates,
    @SerializedName("name")
    @Expose
    val name: String
)
