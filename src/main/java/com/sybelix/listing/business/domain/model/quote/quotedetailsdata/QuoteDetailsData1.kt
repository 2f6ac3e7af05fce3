/*
 * Groups one quote's record, listing, request-for-quote and delivery details into one parcelable
 * aggregate.
 */
package com.sybelix.listing.business.domain.model.quote.quotedetailsdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only additionalNote, taxDetail and sellerDetails may be null; nested types must also be
 * Parcelable.
 */
@Parcelize
data class QuoteDetailsData1(
    val _id: String,
    val businessListingDetails: BusinessListingDetails1,
    val deliveryAddress: String,
    val additionalNote: String?,
    val quoteDetails: QuoteDetails1,
    val rfqDetails: RfqDetails1,
    val taxDetail: TaxDetail1?,
    val catalogId: String,
    val isQuoteRated: Boolean,
    val sellerDetails: SellerDetailsData?
) : Parcelable
