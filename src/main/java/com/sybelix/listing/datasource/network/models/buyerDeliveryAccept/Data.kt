/*
 * Describes the order returned on delivery acceptance: buyer, delivery Location, date and status
 * as text, total amount and owning business listing.
 */
package com.sybelix.listing.datasource.network.models.buyerDeliveryAccept

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The order key is upper-case "ID", unlike the "_id" key in Location.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("buyerName") val buyerName: String,
    @Expose
    @SerializedName("ID") val iD: String,
    @Expose
    @SerializedName("location") val location: Location,
    @Expose
    @SerializedName("orderDate") val orderDate: String,
    @Expose
    @SerializedName("status") val status: String,
    @Expose
    @SerializedName("totalAmount") val totalAmount: Double,

    @Expose
    @SerializedName("businessListingId") val businessListingId: String
)
