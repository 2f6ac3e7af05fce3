package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

import app.quote2.SendQuoteDataItem;

/**
 * Lets a cancelled-quote row open that quote's details.
 */
public interface CancelledQuotesCallback {
    void openQuoteDetails(SendQuoteDataItem quote);
}
