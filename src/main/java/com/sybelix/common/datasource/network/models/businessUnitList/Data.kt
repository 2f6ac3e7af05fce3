/*
 * Holds one entry of the response's data array, keeping createdAt and updatedAt as raw strings and
 * an optional list of Location coordinates.
 */
package com.sybelix.common.datasource.network.models.businessUnitList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys _id and __v are mapped onto id and v; businessUnitCode, location and v are
 * nullable, so readers must handle their absence.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("businessUnitCode")
    val businessUnitCode: String?,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("location")
    val location: List<Location>?,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int?
)
