/*
 * Maps upper-case JSON keys such as "BANK" and "IFSC" onto camelCase properties describing one
 * IFSC code's branch, including its address, contact details and RTGS flag.
 */
package com.sybelix.common.datasource.network.models.bankAccount.ifscDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only district is nullable; a missing key in any other field still arrives as null through Gson.
 */
@Keep
data class IfscDetailsNetworkResponse(

    @Expose
    @SerializedName("ADDRESS")
    val address: String,

    @Expose
    @SerializedName("BANK")
    val bank: String,

    @Expose
    @SerializedName("BRANCH")
    val branch: String,

    @Expose
    @SerializedName("CITY")
    val city: String,

    @Expose
    @SerializedName("CONTACT")
    val contact: String,

    @Expose
    @SerializedName("DISTRICT")
    val district: String?,

    @Expose
    @SerializedName("IFSC")
    val ifsc: String,

    @Expose
    @SerializedName("RTGS")
    val rtgs: Boolean,

    @Expose
    @SerializedName("STATE")
    val state: String
)
