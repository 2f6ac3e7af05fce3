package com.sybelix.listing.ui.marketplace

/**
 * Carries the business list id for the RFQ navigation.
 */
data class NavigateToRFQ(val businessListId: String) : BuySellFragment()
