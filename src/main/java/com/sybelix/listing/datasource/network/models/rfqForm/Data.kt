/*
 * Describes the listing an RFQ form belongs to: its business, address, price, rating figures and
 * the groups of form attributes to render.
 */
package com.sybelix.listing.datasource.network.models.rfqForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming these fields, which Gson matches by reflection; Gson
 * does not enforce Kotlin non-null types, so a missing key still leaves null here.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("enquiries")
    val enquiries: Int,
    @Expose
    @SerializedName("catalogId")
    val catalogId: String,
    @Expose
    @SerializedName("listingId")
    val listingId: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("RFQFormAttributes")
    val rFQFormAttributes: List<RFQFormAttribute>,
    @Expose
    @SerializedName("ratings")
    val ratings: Float,
    @Expose
    @SerializedName("ratingCount")
    val ratingCount: Int,
    @Expose
    @SerializedName("thumbnail")
    val thumbnail: String,
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("businessName")
    val businessName: String,
    @Expose
    @SerializedName("address")
    val address: String,
    @Expose
    @SerializedName("price")
    val price: String
)
