/*
 * UI state that carries the listings the screen should show.
 */
package com.sybelix.listing.ui.myListings

import business.BusinessListing

data class SetMyList(val list: List<BusinessListing>): MyListingsUiState()
