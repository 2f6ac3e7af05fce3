package com.sybelix.listing.datasource.network.models.purchaseOrderDetails

import androidx.annotation.Keep
import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetails1

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class Data(
    @a
    @c("billingAddress")
    val billingAddress: BillingAddress,
    @a
    @c("businessName")
    val businessName: String,
    @a
    @c("cartDetails")
    val cartDetails: CartDetails,
    @a
    @c("deliveryAddress")
    val deliveryAddress: String,
    @a
    @c("ID")
    val iD: String,
    @a
    @c("listingLocation")
    val listingLocation: String,
    @a
    @c("orderDate")
    val orderDate: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("totalAmount")
    val totalAmount: Double,
    @a
    @c("requestAcceptance")
    val requestAcceptance: Boolean,
    @a
    @c("location")
    val location: Location,
    @a
    @c("quoteDetails")
    val quoteDetails: QuoteDetails1?,
    @a
    @c("businessListingId")
    val businessListingId: String?
)
