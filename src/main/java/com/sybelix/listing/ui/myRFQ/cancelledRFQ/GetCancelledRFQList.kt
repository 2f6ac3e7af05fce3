/*
 * Parameters for the cancelled list: sort key, optional price bounds, catalog and search.
 */
package com.sybelix.listing.ui.myRFQ.cancelledRFQ

data class GetCancelledRFQList(
    val sortBy: String,
    val lowestPrice : Double?,
    val highestPrice : Double?,
    val catalogId : String?,
    val searchValue : String?

    ) : CancelledRFQModelBase()
