/*
 * Event requesting the update form for an existing business listing.
 */
package com.sybelix.listing.ui.createBusinessListing

data class GetMyListingUpdateForm(val businessListingId: String) : ListingAction()
