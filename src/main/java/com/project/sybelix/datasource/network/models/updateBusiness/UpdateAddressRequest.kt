/*
 * Carries an address to be written as JSON. It uses the same keys as UpdateAddress, but every
 * field is nullable, so a caller can fill in only some of them.
 */
package com.project.sybelix.datasource.network.models.updateBusiness

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, null fields are left out of the serialized output, so fields that
 * are not set are not sent at all.
 */
@Keep
data class UpdateAddressRequest(
    @SerializedName("label")
    @Expose
    val label : String?,
    @SerializedName("addressLine1")
    @Expose
    val addressLine1 : String?,
    @SerializedName("addressLine2")
    @Expose
    val addressLine2 : String?,
    @SerializedName("city")
    @Expose
    val city : String?,
    @SerializedName("district")
    @Expose
    val district : String?,
    @SerializedName("state")
    @Expose
    val state : String?,
    @SerializedName("pincode")
    @Expose
    val pincode : Int?,
    @SerializedName("landmark")
    @Expose
    val landmark : String?
)
