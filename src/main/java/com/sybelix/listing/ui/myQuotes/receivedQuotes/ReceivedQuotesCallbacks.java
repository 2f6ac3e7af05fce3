package com.sybelix.listing.ui.myQuotes.receivedQuotes;

import app.quote2.ReceivedQuoteDataItem;

/**
 * What a received-quote row reports to its screen: a tap on the quote.
 */
public interface ReceivedQuotesCallbacks {
    void onQuoteClick(ReceivedQuoteDataItem item);
}
