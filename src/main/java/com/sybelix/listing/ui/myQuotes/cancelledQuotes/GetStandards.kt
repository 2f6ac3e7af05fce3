/*
 * Event bundling search text, nullable lowest and highest prices, catalog id and sort key.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes

data class GetStandards(
    val searchValue: String,
    val lowestPrice: Double?,
    val highestPrice: Double?,
    val catalogId: String,
    val sortBy: String
) : CancelledQuotesEvent()
