/*
 * Gson model of one entry in a filter-list response, mapping keys such as _id and __v one-to-one
 * onto properties; location reuses the common module's Location type and is the only nullable
 * property.
 */
package com.sybelix.qc.datasource.network.models.businessUnitFilter

import androidx.annotation.Keep

import com.sybelix.common.datasource.network.models.businessUnitList.Location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a key missing from the JSON still leaves null in a
 * non-null property such as name, and that throws only when the value is later used.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("_id")
    val _id: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("businessUnitCode")
    val businessUnitCode: String,
    @Expose
    @SerializedName("location")
    val location: List<Location>?,
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val __v: Int
)
