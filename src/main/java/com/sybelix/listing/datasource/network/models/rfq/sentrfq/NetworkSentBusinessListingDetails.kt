/*
 * Holds a business listing's details for a sent RFQ as Gson parses it, pairing plain text fields
 * with two lists of ViewDetail entries.
 */
package com.sybelix.listing.datasource.network.models.rfq.sentrfq

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.view.ViewDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkSentBusinessListingDetails(
    @SerializedName("listingPrice")
    @Expose
    val listingPrice: String,
    @SerializedName("minimumOrder")
    @Expose
    val minimumOrder: String,
    @SerializedName("productName")
    @Expose
    val productName: String,
    @SerializedName("address")
    @Expose
    val address: String,
    @SerializedName("productDescription")
    @Expose
    val productDescription: String,
    @SerializedName("specificationDetails")
    @Expose
    val specificationDetails: List<ViewDetail>,

    @SerializedName("additionalDetails")
    @Expose
    val additionalDetails: List<ViewDetail>,
)
