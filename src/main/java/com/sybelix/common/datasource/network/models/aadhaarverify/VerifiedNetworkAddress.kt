/*
 * One postal address from the verified profile, read by Gson as an element of the address list in
 * VerifiedNetworkData.
 */
package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key reads as null; pincode is read as a number, and a
 * non-numeric value makes Gson fail the parse.
 */
@Keep
data class VerifiedNetworkAddress (
    @SerializedName("area")
    @Expose
    val area: String?,

    @SerializedName("city")
    @Expose
    val city: String?,

    @SerializedName("label")
    @Expose
    val label: String?,

    @SerializedName("landmark")
    @Expose
    val landmark: String?,

    @SerializedName("line1")
    @Expose
    val line1: String?,

    @SerializedName("pincode")
    @Expose
    val pincode: Int?,

    @SerializedName("state")
    @Expose
    val state: String?,

    @SerializedName("district")
    @Expose
    val district: String?,
)
