/*
 * Carries sort key, optional price bounds, catalog and search text as one BuyLeadsSealedState.
 */
package com.sybelix.listing.ui.buyLeads

data class GetBuyLeadsList(
    val sortBy: String,
    val lowestPrice: Double?,
    val highestPrice: Double?,
    val catalogId: String?,
    val searchValue: String?,
) : BuyLeadsSealedState()
