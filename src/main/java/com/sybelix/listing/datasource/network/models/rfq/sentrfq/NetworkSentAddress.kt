/*
 * Maps a postal address object from the sent RFQ JSON; NetworkAboutSeller nests it as the seller's
 * address.
 */
package com.sybelix.listing.datasource.network.models.rfq.sentrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only district is declared nullable. Pincode is read as an Int, so a value that is not a whole
 * number makes Gson fail the whole parse.
 */
@Keep
data class NetworkSentAddress (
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

    @SerializedName("label")
    @Expose
    val label: String,

    @SerializedName("landmark")
    @Expose
    val landmark: String,

    @SerializedName("pincode")
    @Expose
    val pincode: Int,

    @SerializedName("state")
    @Expose
    val state: String,
)
