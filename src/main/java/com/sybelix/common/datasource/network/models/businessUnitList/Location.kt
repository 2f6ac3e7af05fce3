/*
 * Holds a latitude and longitude pair as nullable strings read from the JSON keys lat and long, so
 * callers must null-check and parse them before numeric use.
 */
package com.sybelix.common.datasource.network.models.businessUnitList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @Expose
    @SerializedName("lat")
    val lat: String?,
    @Expose
    @SerializedName("long")
    val long: String?
)
