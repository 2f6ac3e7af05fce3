/*
 * Combines the ids, listing, RFQ details and delivery address of one received RFQ into one
 * Parcelable value.
 */
package com.sybelix.listing.business.domain.model.rfq.receivedrfq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailData(
    val businessId : String,
    val bussinessListingId : String,
    val catalogId : String,
    val businessListingDetails: BusinessListingDetails,
    val rfqDetails : RfqDetails,
    val deliveryAddress : String,
    val quoteId: String?,
    val buyerDetails: BuyerDetailsModel?,
    val quoteSentStatus : Boolean?
) : Parcelable
