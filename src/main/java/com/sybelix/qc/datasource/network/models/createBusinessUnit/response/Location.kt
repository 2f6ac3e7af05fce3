/*
 * One coordinate pair in a business unit's location list.
 */
package com.sybelix.qc.datasource.network.models.createBusinessUnit.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * lat and long are kept as strings, so callers must parse them before using them as numbers.
 */
@Keep
data class Location(
    @Expose
    @SerializedName("lat")
    val lat: String,
    @Expose
    @SerializedName("long")
    val long: String
)
