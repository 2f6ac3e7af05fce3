/*
 * Bundles the price bounds, business id, search text, catalog, location, sort order and
 * showTenResults value as one kind of BulletinBoardBase; only businessId and showTenResults are
 * non-null.
 */
package com.sybelix.listing.ui.bulletinBoard

data class GetQuotesList(
    val lowestPrice: Double?,
    val higestPrice: Double?,
    val businessId: String,
    val searchValue: String?,
    val catalog: String?,
    val location: String?,
    val sortBy: String?,
    val showTenResults: String
) : BulletinBoardBase()
