/*
 * Describes one business listing with string id, price, minimum order, product and address, plus a
 * flag telling whether a quote went out.
 */
package com.sybelix.listing.business.domain.model.rfq.receivedrfq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessListingDetails(
    val _id: String,
    val listingPrice: String,
    val minimumOrder: String,
    val productName: String,
    val address : String,
    val quoteAlredySend : Boolean,
) : Parcelable
