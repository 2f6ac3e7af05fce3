/*
 * Carries the current search text as a filter-data request event.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes

data class GetFilterData(
    val searchValue: String
): ReceivedQuotesBase()
