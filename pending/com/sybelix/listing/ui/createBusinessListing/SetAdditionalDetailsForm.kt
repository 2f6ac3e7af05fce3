package com.sybelix.listing.ui.createBusinessListing

/**
 * Item carrying the additional details form fields to show.
 */
data class SetAdditionalDetailsForm(val form: List<CommonFormField>) : ListingItem()
