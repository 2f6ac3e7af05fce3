/*
 * Records one quote's ids, creation time, price, quantity, status, negotiation flag, delivery
 * time, and buyer and seller business ids, all parcelable.
 */
package com.sybelix.listing.business.domain.model.quote.quotedetailsdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuoteDetails1(
    val quoteId: String,
    val quoteUniqeId: String,
    val createdAt: String,
    val quotedPrice: String,
    val quotedQuantity: String,
    val status: String,
    val negotiatingFlag: Boolean,
    val deliveryTime: String,
    val buyerBusinessId: String,
    val sellerBusinessId: String,
) : Parcelable
