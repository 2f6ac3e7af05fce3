/*
 * Builds the JSON request that submits a listing form. It carries the grouped Attribute entries,
 * the business and its catalogs, the name and thumbnail, and the contact and mobile details. Every
 * property is written under the key in its SerializedName.
 */
package com.sybelix.listing.datasource.network.models.submitListingForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitListingFormNetworkRequest(
    @Expose @SerializedName("attributes") val attributes: List<Attribute>,
    @Expose @SerializedName("business") val business: String,
    @Expose @SerializedName("listingCatalog") val listingCatalog: List<String>,
    @Expose @SerializedName("secondaryListingCatalog") val secondaryListingCatalog: List<String>,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("thumbnail") val thumbnail: String,
    @Expose @SerializedName("contactPerson") val contactPerson: String,
    @Expose @SerializedName("previousListingId") val previousListingId: String,
    @Expose @SerializedName("mobile") val mobile: String,
    @Expose @SerializedName("isVerified") val isVerified: Boolean,
    @Expose @SerializedName("businessName") val businessName: String,
    @Expose @SerializedName("contactPersonName") val contactPersonName: String,
    @Expose @SerializedName("mobilePrefix") val mobilePrefix: String,

    @Expose @SerializedName("altMobilePrefix") var altMobilePrefix: String,
    @Expose @SerializedName("altMobile") var altMobile: String,
    @Expose @SerializedName("isAltMobile") var isAltMobile: Boolean = false,

)
