/*
 * A MarketplaceState subtype carrying catalogue id, location and product name.
 */
package com.sybelix.listing.ui.marketplace

data class GetFilterData(val catalogId : String,
                         val location : String,
                         val productName : String)
    : MarketplaceState()
