/*
 * Holds the seller block of a sent RFQ as Gson parses it, with the seller's address nested as a
 * NetworkSentAddress.
 */
package com.sybelix.listing.datasource.network.models.rfq.sentrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without calling the constructor, so a key missing from the JSON leaves
 * null in a non-null field.
 */
@Keep
data class NetworkAboutSeller (
    @SerializedName("image")
    @Expose
    val image: String,

    @SerializedName("companyName")
    @Expose
    val companyName: String,

    @SerializedName("address")
    @Expose
    val address: NetworkSentAddress,

    @SerializedName("description")
    @Expose
    val description: String,

    @SerializedName("gstFlag")
    @Expose
    val gstFlag: Boolean
    )
