/*
 * Holds the payload of a purchase order details response, which Gson fills from JSON by matching
 * each @SerializedName key to a property. It nests billing address, cart details and a structured
 * location beside plain strings, a Double total and an acceptance flag. Only quoteDetails and
 * businessListingId are declared nullable.
 */
package com.sybelix.listing.datasource.network.models.purchaseOrderDetails

import androidx.annotation.Keep
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetails1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @Expose
    @SerializedName("billingAddress")
    val billingAddress: BillingAddress,
    @Expose
    @SerializedName("businessName")
    val businessName: String,
    @Expose
    @SerializedName("cartDetails")
    val cartDetails: CartDetails,
    @Expose
    @SerializedName("deliveryAddress")
    val deliveryAddress: String,
    @Expose
    @SerializedName("ID")
    val iD: String,
    @Expose
    @SerializedName("listingLocation")
    val listingLocation: String,
    @Expose
    @SerializedName("orderDate")
    val orderDate: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("totalAmount")
    val totalAmount: Double,
    @Expose
    @SerializedName("requestAcceptance")
    val requestAcceptance: Boolean,
    @Expose
    @SerializedName("location")
    val location: Location,
    @Expose
    @SerializedName("quoteDetails")
    val quoteDetails: QuoteDetails1?,
    @Expose
    @SerializedName("businessListingId")
    val businessListingId: String?
)
