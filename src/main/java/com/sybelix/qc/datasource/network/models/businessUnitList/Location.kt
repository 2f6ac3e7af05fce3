/*
 * A latitude and longitude pair, both carried as JSON strings rather than numbers.
 */
package com.sybelix.qc.datasource.network.models.businessUnitList

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @Expose
    @SerializedName("lat")
    val lat: String,
    @Expose
    @SerializedName("long")
    val long: String
)
