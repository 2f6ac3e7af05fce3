/*
 * Holds the search, price range, catalog, status and sort criteria for fetching sent quotes.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes

data class GetSentQuote(
    val searchValue: String,
    val lowestPrice: Double?,
    val highestPrice: Double?,
    val catalogId : String,
    val filterByStatus: String,
    val sortBy: String,
) : SentQuotesBase()
