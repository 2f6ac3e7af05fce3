/*
 * Carries a business name and its id as a ListingItem variant.
 */
package com.sybelix.listing.ui.createBusinessListing

data class SetBusinessName(val businessName: String,val businessId: String) : ListingItem()
