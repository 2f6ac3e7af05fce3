/*
 * Holds an untyped list of contacts as a ListingItem variant.
 */
package com.sybelix.listing.ui.createBusinessListing

data class SetContactPersons(val contacts: List<Any>) : ListingItem()
