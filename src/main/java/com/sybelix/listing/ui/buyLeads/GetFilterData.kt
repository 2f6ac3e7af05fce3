/*
 * BuyLeadsSealedState event holding the search text for reloading filter data.
 */
package com.sybelix.listing.ui.buyLeads

data class GetFilterData(
    val searchValue: String,
) : BuyLeadsSealedState()
