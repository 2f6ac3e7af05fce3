/*
 * Wraps an untyped list of specification form entries as a ListingItem.
 */
package com.sybelix.listing.ui.createBusinessListing

data class SetSpecificationDetailsForm(
    val form: List<Any>
) : ListingItem()
