/*
 * Holds one business listing as Gson reads it: ids, creator and status strings, timestamps kept as
 * text, counters, nested attribute groups and a Seller record. Only rejectReason is declared
 * nullable, so it alone is typed as possibly absent.
 */
package com.sybelix.listing.datasource.network.models.businessListingDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ratings is read as a Float and ratingCount as an Int, so a count like 4.5 in the reply would not
 * fit ratingCount. The _id key maps to id.
 */
@Keep
data class Data(
    @Expose @SerializedName("attributes")
    val attributes: List<Attribute>,
    @Expose @SerializedName("business")
    val business: String,
    @Expose @SerializedName("createdAt")
    val createdAt: String,
    @Expose @SerializedName("createdBy")
    val createdBy: String,
    @Expose @SerializedName("enquiries")
    val enquiries: Int,
    @Expose @SerializedName("_id")
    val id: String,
    @Expose @SerializedName("listingCatalog")
    val listingCatalog: String,
    @Expose @SerializedName("name")
    val name: String,
    @Expose @SerializedName("ratingCount")
    val ratingCount: Int,
    @Expose @SerializedName("ratings")
    val ratings: Float,
    @Expose @SerializedName("seller")
    val seller: Seller,
    @Expose @SerializedName("status")
    val status: String,
    @Expose @SerializedName("thumbnail")
    val thumbnail: String,
    @Expose @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose @SerializedName("rejectReason")
    val rejectReason: String?
)
