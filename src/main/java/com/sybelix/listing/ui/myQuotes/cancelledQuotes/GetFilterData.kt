/*
 * Event that asks for filter data for the given search text.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes

data class GetFilterData(val searchValue: String) : CancelledQuotesEvent()
