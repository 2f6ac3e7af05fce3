/*
 * A MarketplaceState subtype bundling the marketplace listing criteria: sort order and field,
 * rating count, catalogue, location, unit and product name, plus price bounds that may be null.
 */
package com.sybelix.listing.ui.marketplace

data class GetMarketList(val sortOrder : Int,
                         val sortBy : String,
                         val ratingCount : String,
                         val lowestPrice : Double?,
                         val highestPrice : Double?,
                         val catalogId : String,
                         val location : String,
                         val unit : String,
                         val productName: String)
    : MarketplaceState()
