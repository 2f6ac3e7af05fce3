package com.sybelix.listing.ui.myListings

import business.BusinessListing as ListingItem

/**
 * Carries the listing items shown by this screen as a UI state.
 */
data class SetMyList(val list: List<ListingItem>): MyListingsUiState()
