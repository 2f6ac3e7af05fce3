/*
 * Gson maps each JSON key named in @SerializedName onto the property below it. @Keep stops code
 * shrinking from renaming these classes and fields, which would break that reflection-based
 * mapping. Gson does not enforce Kotlin's non-null types: a missing key such as name or businessId
 * leaves null in a non-null property, which fails only when it is read.
 */
package com.sybelix.qc.datasource.network.models.businessUnitDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope of one business unit's details; address and location may be missing.
 */
@Keep
data class BusinessUnitDetailsNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * sLCMAddress is a separate optional string alongside the structured address. location is a
     * list that may be absent entirely.
     */
    @Keep
    data class Data(
        @Expose @SerializedName("_id") val id: String,
        @Expose @SerializedName("address") val address: Address?,
        @Expose @SerializedName("SLCMAddress") val sLCMAddress: String?,
        @Expose @SerializedName("businessId") val businessId: String,
        @Expose @SerializedName("location") val location: List<Location>?,
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("businessUnitCode") val businessUnitCode: String,
        @Expose @SerializedName("isActive") val isActive: Boolean
    )

    /**
     * Every field is nullable, so a partial address still deserializes. A non-numeric pincode,
     * however, makes parsing of the whole response fail.
     */
    @Keep
    data class Address(
        @Expose @SerializedName("addressLine1") val addressLine1: String?,
        @Expose @SerializedName("addressLine2") val addressLine2: String?,
        @Expose @SerializedName("district") val district: String?,
        @Expose @SerializedName("city") val city: String?,
        @Expose @SerializedName("label") val label: String?,
        @Expose @SerializedName("landmark") val landmark: String?,
        @Expose @SerializedName("pincode") val pincode: Int?,
        @Expose @SerializedName("state") val state: String?,
        @Expose @SerializedName("defaultFlag") val defaultFlag: Boolean?
    )

    /**
     * Coordinates arrive as strings, so callers must parse them before any arithmetic. Either one
     * may be null.
     */
    @Keep
    data class Location(
        @Expose @SerializedName("lat") val lat: String?,
        @Expose @SerializedName("long") val long: String?
    )
}
