package com.sybelix.listing.ui.myQuotes.receivedQuotes;

/**
 * Empty interface with no methods.
 */
public interface ReceivedQuotesCallbacks {
}
