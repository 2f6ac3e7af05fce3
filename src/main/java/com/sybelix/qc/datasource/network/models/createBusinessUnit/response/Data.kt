/*
 * Describes the created business unit: its generated id, the owning businessId, its code, name,
 * address and a list of Location points.
 */
package com.sybelix.qc.datasource.network.models.createBusinessUnit.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "_id" and "__v" map to id and v, and createdAt and updatedAt stay as unparsed
 * strings that callers must convert.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("address")
    val address: Address,
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("location")
    val location: List<Location>,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int,
    @Expose
    @SerializedName("businessUnitCode")
    val businessUnitCode: String
)
