/*
 * A SentQuotesUiState singleton with no data, for the sent quotes screen.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes

object SentQuotesLoadingState : SentQuotesUiState()
