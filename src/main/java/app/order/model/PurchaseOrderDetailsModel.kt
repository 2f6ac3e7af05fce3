/*
 * Groups one purchase order's data, nesting billing, cart and location models alongside order
 * date, status, total amount and the acceptance flag.
 */
package app.order.model

import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetails1

/**
 * quoteDetails and businessListingId default to null, so callers may omit them.
 */
data class PurchaseOrderDetailsModel(
    val ID: String,
    val billingAddressModel: BillingAddressModel,
    val businessName: String,
    val cartDetailsModel: CartDetailsModel,
    val deliveryAddress: String,
    val listingLocation: String,
    val orderDate: String,
    val status: String,
    val totalAmount: Double,
    val requestAcceptance: Boolean,
    val locationModel: LocationModel,
    val quoteDetails: QuoteDetails1? = null,
    val businessListingId: String? = null
)
