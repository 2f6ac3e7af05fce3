/*
 * Holds a listing's address, price, minimum order, product name and id as strings, made parcelable
 * by @Parcelize.
 */
package com.sybelix.listing.business.domain.model.quote.quotedetailsdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessListingDetails1(
    val address: String,
    val listingPrice: String,
    val minimumOrder: String,
    val productName: String,
    val businessListingId: String
) : Parcelable
