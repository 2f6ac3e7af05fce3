/*
 * Holds one business unit as Gson parses it from JSON. Its address and location use the common
 * package's types, because explicit imports take precedence over this package's own Location
 * class.
 */
package com.sybelix.qc.datasource.network.models.businessUnitList

import androidx.annotation.Keep

import com.sybelix.common.datasource.network.models.businessUnitList.Address
import com.sybelix.common.datasource.network.models.businessUnitList.Location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The keys "_id" and "__v" map to id and v. A key missing from the JSON leaves its field null,
 * despite the non-null type.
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
    @SerializedName("businessUnitCode")
    val businessUnitCode: String,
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
    val v: Int
)
