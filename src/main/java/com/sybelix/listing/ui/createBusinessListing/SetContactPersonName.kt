/*
 * Holds one contact person's name as a ListingItem variant.
 */
package com.sybelix.listing.ui.createBusinessListing

data class SetContactPersonName(val contactName: String) : ListingItem()
