/*
 * One saved address as Gson reads it; every field is nullable, so a key that is missing from the
 * JSON, or sent as null, leaves that property null.
 */
package com.sybelix.common.datasource.network.models.address

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * pincode is read as an Int, so a non-numeric pincode in the response makes Gson throw during
 * parsing.
 */
@Keep
data class Addres(
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String?,
    @SerializedName("district")
    @Expose
    val district: String?,
    @SerializedName("city")
    @Expose
    val city: String?,
    @SerializedName("label")
    @Expose
    val label: String?,
    @SerializedName("landmark")
    @Expose
    val landmark: String?,
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String?,
    @SerializedName("pincode")
    @Expose
    val pincode: Int?,
    @SerializedName("state")
    @Expose
    val state: String?,
    @SerializedName("defaultFlag")
    @Expose
    val defaultFlag: Boolean?,
    @SerializedName("_id")
    @Expose
    val _id: String?
)
