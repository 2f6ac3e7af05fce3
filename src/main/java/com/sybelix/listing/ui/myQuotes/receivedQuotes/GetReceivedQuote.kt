/*
 * Bundles search text, optional price bounds, catalogue, status filter and sort order into one
 * ReceivedQuotesBase event.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes

data class GetReceivedQuote(
    val searchValue: String,
    val lowestPrice: Double?,
    val highestPrice: Double?,
    val catalogId: String,
    val filterByStatus: String,
    val sortBy: String
): ReceivedQuotesBase()
