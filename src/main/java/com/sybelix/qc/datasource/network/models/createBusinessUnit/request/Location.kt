/*
 * One coordinate pair for request bodies. The location lists in both the create and update
 * requests hold these.
 */
package com.sybelix.qc.datasource.network.models.createBusinessUnit.request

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
