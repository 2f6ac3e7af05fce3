/*
 * Event requesting the create-listing form for catalog IDs, defaulting to English.
 */
package com.sybelix.listing.ui.createBusinessListing

data class GetCreateListingForm(
    val catalogId: List<String>,
    val language: String = "English"
) : ListingAction()
