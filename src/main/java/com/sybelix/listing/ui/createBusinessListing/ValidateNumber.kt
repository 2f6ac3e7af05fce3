package com.sybelix.listing.ui.createBusinessListing

/**
 * Event validating the given mobile number.
 */
data class ValidateNumber(val mobileNumber: String) : ListingAction()
