/*
 * Gson model of the postal address nested inside the business details payload, where only district
 * is declared nullable and pincode must arrive as a JSON number because it is an Int.
 */
package com.project.sybelix.datasource.network.models.businessDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can still leave a non-null String
 * property null.
 */
@Keep
data class Addres(
    @Expose
    @SerializedName("addressLine2")
    val addressLine2: String,
    @Expose
    @SerializedName("city")
    val city: String,
    @Expose
    @SerializedName("district")
    val district: String?,
    @Expose
    @SerializedName("label")
    val label: String,
    @Expose
    @SerializedName("landmark")
    val landmark: String,
    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String,
    @Expose
    @SerializedName("pincode")
    val pincode: Int,
    @Expose
    @SerializedName("state")
    val state: String
)
