/*
 * Holds the address block nested inside Data, with each property bound to its JSON key through
 * SerializedName.
 */
package com.project.sybelix.datasource.network.models.updateBusiness

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only district is declared nullable. Gson does not enforce the other non-null types, so a key
 * missing from the JSON still leaves that field null.
 */
@Keep
data class UpdateAddress(
    @SerializedName("label")
    @Expose
    val label: String,

    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String,

    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String,

    @SerializedName("district")
    @Expose
    val district: String?,

    @SerializedName("city")
    @Expose
    val city: String,

    @SerializedName("state")
    @Expose
    val state: String,

    @SerializedName("pincode")
    @Expose
    val pincode: Int,

    @SerializedName("landmark")
    @Expose
    val landmark: String
)
