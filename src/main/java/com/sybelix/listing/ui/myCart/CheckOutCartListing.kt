/*
 * Cart state event carrying the checkout request that MyCartViewModel submits.
 */
package com.sybelix.listing.ui.myCart

import app.model.checkout.CheckOutCartListingSubmitRequest

data class CheckOutCartListing(val checkOutCartListingSubmit: CheckOutCartListingSubmitRequest) :
    MyCartState()
