/*
 * Bundles the price bounds, business id, search text, catalog, location, sort key and result-count
 * flag for an RFQ list request, as a BulletinBoardBase subtype.
 */
package com.sybelix.listing.ui.bulletinBoard

import java.util.ArrayList

data class GetRFQList(
    val lowestPrice: Double?,
    val higestPrice: Double?,
    val businessId: String,
    val searchValue: String?,
    val catalog: ArrayList<*>?,
    val location: String?,
    val sortBy: String?,
    val showTenResults: String,
): BulletinBoardBase()
