/*
 * A ReceivedQuotesUiState value with no fields, separate from ReceivedQuotesEmptyState, kept as
 * one instance.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes

object ReceivedQuotesLoadingState : ReceivedQuotesUiState()
