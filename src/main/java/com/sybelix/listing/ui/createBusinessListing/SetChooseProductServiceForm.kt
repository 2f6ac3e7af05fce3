/*
 * Wraps an untyped list of form entries as a ListingItem variant.
 */
package com.sybelix.listing.ui.createBusinessListing

data class SetChooseProductServiceForm(
    val form: List<Any>
) : ListingItem()
