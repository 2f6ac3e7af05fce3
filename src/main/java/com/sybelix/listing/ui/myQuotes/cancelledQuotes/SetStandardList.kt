/*
 * View state holding a list of SendQuoteDataItem quotes to display.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes

import app.quote2.SendQuoteDataItem

data class SetStandardList(val list: List<SendQuoteDataItem>) : CancelledQuotesViewState()
