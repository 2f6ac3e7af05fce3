/*
 * A MarketplaceState subtype carrying a search string and the starting list of location names.
 */
package com.sybelix.listing.ui.marketplace

data class LocationList(val search : String,
                        val initialLocations : ArrayList<String>)
    : MarketplaceState()
