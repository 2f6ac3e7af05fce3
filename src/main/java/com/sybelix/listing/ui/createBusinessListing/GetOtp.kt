/*
 * Event carrying a mobile number for an OTP request.
 */
package com.sybelix.listing.ui.createBusinessListing

data class GetOtp(val mobileNumber: String) : ListingAction()
