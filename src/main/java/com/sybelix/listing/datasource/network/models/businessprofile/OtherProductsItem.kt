/*
 * Maps one product entry from JSON, with its seller, price text, thumbnail, rating average and
 * rating and enquiry counts.
 */
package com.sybelix.listing.datasource.network.models.businessprofile

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills it reflectively and skips the constructor, so a key missing from the JSON leaves that
 * non-null property null.
 */
@Keep
data class OtherProductsItem(
    @Expose
    @SerializedName("address") val address: String,
    @Expose
    @SerializedName("companyName") val companyName: String,
    @Expose
    @SerializedName("_id") val id: String,
    @Expose
    @SerializedName("name") val name: String,
    @Expose
    @SerializedName("price") val price: String,

    @Expose
    @SerializedName("thumbnail") val thumbnail: String,
    @Expose
    @SerializedName("ratings") val ratings: Float,
    @Expose
    @SerializedName("ratingCount") val ratingCount: Int,
    @Expose
    @SerializedName("enquiries") val enquiries: Int,


)
